package unnamed;

public interface ResponseCallback2 {
	void onResult(int operationCode, int resultCode, Object resultData);
}
