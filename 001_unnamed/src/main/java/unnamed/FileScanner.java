/*
 * Scans a file after a 6-byte header and returns 20 for each byte matching the first recognised
 * code, or 0 on error or a short header.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public class FileScanner
{
  private int mapCode(int code)
  {
    int i;
    switch (code)
    {
    case 4:
      i = 13;
      break;
    case 12:
      i = 14;
      break;
    case 20:
      i = 16;
      break;
    case 28:
      i = 18;
      break;
    case 36:
      i = 20;
      break;
    case 44:
      i = 21;
      break;
    case 52:
      i = 27;
      break;
    case 60:
      i = 32;
      break;
    default:
      i = 0;
      break;
    }
    return i;
  }

  /**
   * The first byte with a non-zero mapCode fixes code j and step k. Each later byte equal to j
   * skips k - 1 more bytes and adds 20; other bytes are read one at a time. Reading stops at end
   * of file or a zero byte. Example: first code 12 gives k 14, so each match consumes 14 bytes.
   */
  public int countRecords(String path)
  {
    FileInputStream input = null;
    try
    {
      input = new FileInputStream(path);
      if (6L != input.skip(6L))
        return 0;
      int i = 0;
      int j = -1;
      int k = -1;
      while (true)
      {
        int m = input.read();
        if (m <= 0)
          break;
        if (k <= 0)
        {
          k = mapCode(m);
          if (k <= 0)
            continue;
          j = m;
        }
        if (j == m)
        {
          input.skip(k - 1);
          i = (int)(i + 20L);
        }
      }
      return i;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return 0;
    }
    finally
    {
      if (input != null)
      {
        try
        {
          input.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }
  }
}
