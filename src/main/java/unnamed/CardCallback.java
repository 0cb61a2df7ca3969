package unnamed;

/**
 * What a card's confirm-open dialog runs when the user confirms (CardOpenUtils.showConfirmOpenDialog):
 * AppVersionUpdateCallback and AppLocalVersionCallback store the versions the user accepted.
 */
interface CardCallback {
    void onConfirm();
}
