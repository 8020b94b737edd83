/*
 * MMS task that loads a stored read-report PDU, stamps it with the local number, composes its
 * bytes for sending and moves it into the Sent box, reporting the outcome through the callback.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.Telephony;

import com.android.mms.MessageUtils;
import com.android.mms.MmsConfig;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.ReadRecInd;

import java.io.IOException;

public class ReadReportTask extends MmsTask
{
  private final Uri pduUri;

  public ReadReportTask(Context paramContext, int paramInt, MmsTaskCallback paramMmsTaskCallback, String paramString)
  {
    super(paramContext, paramInt, paramMmsTaskCallback);
    // Keeps both the parsed URI and the raw text; the persister loads and moves by the URI.
    this.pduUri = Uri.parse(paramString);
    this.uriText = paramString;
    setConfig(MmsConfig.load(paramContext));
  }

  public void sendReadReport()
  {
    PduPersister localPduPersister = PduPersister.getPduPersister(this.context);
    try
    {
      // A PDU of another kind fails this cast with a RuntimeException, which is caught below like
      // the I/O and MMS errors.
      ReadRecInd localReadRecInd = (ReadRecInd)localPduPersister.load(this.pduUri);
      String str = MessageUtils.getLocalNumber(this.context);
      localReadRecInd.setFrom(new EncodedStringValue(str));
      setPdu(new PduComposer(this.context, localReadRecInd).make());
      // The move happens only after composing succeeds, so a compose failure leaves the message
      // where it was.
      Uri localUri = localPduPersister.move(this.pduUri, Telephony.Mms.Sent.CONTENT_URI);
      this.callback.setStatus(1);
      this.callback.setResultUri(localUri);
      return;
    }
    catch (IOException localIOException)
    {
      // failure status is recorded in the finally block
      return;
    }
    catch (MmsException localMmsException)
    {
      return;
    }
    catch (RuntimeException localRuntimeException)
    {
      return;
    }
    finally
    {
      // Success is judged only by status 1. An exception before status 1 is set leads to status 2
      // with the original URI, and finish runs on every path.
      if (this.callback.getStatus() != 1)
      {
        this.callback.setStatus(2);
        this.callback.setResultUri(this.pduUri);
      }
      finish();
    }
  }

  public int getTaskType()
  {
    return 3;
  }
}
