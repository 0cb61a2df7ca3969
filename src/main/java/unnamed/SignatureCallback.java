/*
 * Listener for the queryMAll call started by SignatureActionReceiver. It only logs success or
 * failure at verbose level and ignores status updates, so the outcome changes no state.
 */
package unnamed;

final class SignatureCallback implements TaskEventListener {
    SignatureCallback(SignatureActionReceiver outerCallback) {
        this.outer = outerCallback;
    }

    final SignatureActionReceiver outer;

    @Override
    public final void onStatus(int status) {
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onSuccess(int callbackId, int id, int returnCode, Object object) {
        Logger2.verbose(AppFragment.TAG, "com.pelvotix.hjb.signature.action广播处理重登陆成功！");
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onError(int callbackId, int id, int returnCode, Object object) {
        Logger2.verbose(AppFragment.TAG, "com.pelvotix.hjb.signature.action广播处理重登陆失败！");
    }
}
