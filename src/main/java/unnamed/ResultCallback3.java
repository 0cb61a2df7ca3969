/*
 * Callback that receives a result code, a process id and an error message together.
 */
package unnamed;

public interface ResultCallback3 {
    public void onResult(int resultCode, int pid, String errorMessage);
}
