/*
 * Hands the ActionCallback3 hook on to MyFragment.requestBankCardList, reusing the action code
 * captured at construction.
 */
package unnamed;

final class ActionCallback4 implements ActionCallback3 {
    final MyFragment fragment;
    final int action;

    ActionCallback4(MyFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onAction() {
        MyFragment.requestBankCardList(this.fragment, this.action);
    }
}
