/*
 * Action callback whose perform asks the given PayRemoteService to query bank cards; it keeps no
 * other state.
 */
package unnamed;

import com.cmcc.wallet.mocam.remote.PayRemoteService;

public final class PayServiceActionListener implements ActionCallback3 {
    final PayRemoteService service;

    public PayServiceActionListener(PayRemoteService service) {
        this.service = service;
    }

    @Override
    public final void perform() {
        this.service.queryBankCards();
    }
}
