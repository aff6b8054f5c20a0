/*
 * Click listener that reports a click to the controller's listener, passing the controller itself
 * so the receiver knows the source. Variants 0 and 2 invoke onPrimaryAction, while variant 1 and
 * every other value invoke onSecondaryAction.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int variant;
    public final TrashPanelController controller;

    public ClickDispatcher2(TrashPanelController trashPanelController, int i) {
        this.variant = i;
        this.controller = trashPanelController;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        TrashPanelController trashPanelController = this.controller;
        switch (i) {
            case 0:
                // The listener field is read at click time, so replacing it on the controller
                // after this object is built changes who receives the click.
                trashPanelController.listener.onPrimaryAction(trashPanelController);
                break;
            case 1:
                trashPanelController.listener.onSecondaryAction(trashPanelController);
                break;
            case 2:
                trashPanelController.listener.onPrimaryAction(trashPanelController);
                break;
            default:
                trashPanelController.listener.onSecondaryAction(trashPanelController);
                break;
        }
    }
}
