/*
 * Writes one object to a file with Java serialization and reads it back. saveObject prepares the
 * file through FileUtil before serializing. loadObject deserializes the single object the file
 * holds. I/O and class errors are printed and swallowed: a save then does nothing and a load
 * returns null. Any other throwable closes the stream and propagates. The close calls inside the
 * handlers can throw themselves, which is why both methods declare IOException.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public final class ObjectFileStore {
	public static void saveObject(String fileName, Object object) throws IOException {
		FileOutputStream fileOutputStream = null;
		ObjectOutputStream objectOutputStream = null;
		try {
			FileUtil.prepareFile(new File(fileName));
			File file = new File(fileName);
			FileUtil.prepareFile(file);
			fileOutputStream = new FileOutputStream(file);
			objectOutputStream = new ObjectOutputStream(fileOutputStream);
			// The object graph must be Serializable. A NotSerializableException is an IOException,
			// so it is caught below and the save silently does nothing.
			objectOutputStream.writeObject(object);
			if (objectOutputStream != null) {
				objectOutputStream.close();
				return;
			}
			return;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			if (objectOutputStream != null) {
				objectOutputStream.close();
				return;
			}
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (objectOutputStream != null) {
				objectOutputStream.close();
				return;
			}
			return;
		} catch (Throwable th) {
			if (objectOutputStream != null) {
				objectOutputStream.close();
			}
			throw th;
		}
	}

	public static Object loadObject(String path) throws IOException {
		ObjectInputStream objectInputStream = null;
		FileInputStream fileInputStream = null;
		Object loaded = null;
		try {
			fileInputStream = new FileInputStream(path);
			objectInputStream = new ObjectInputStream(fileInputStream);
			// A class missing from this process's classpath lands in the ClassNotFoundException
			// branch and yields null. The caller must cast the result itself.
			loaded = objectInputStream.readObject();
			if (objectInputStream != null) {
				objectInputStream.close();
			}
			return loaded;
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
			if (objectInputStream != null) {
				objectInputStream.close();
			}
			return loaded;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			if (objectInputStream != null) {
				objectInputStream.close();
			}
			return loaded;
		} catch (IOException e) {
			e.printStackTrace();
			if (objectInputStream != null) {
				objectInputStream.close();
			}
			return loaded;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			if (objectInputStream != null) {
				objectInputStream.close();
			}
			return loaded;
		} catch (Throwable th) {
			if (objectInputStream != null) {
				objectInputStream.close();
			}
			throw th;
		}
	}
}
