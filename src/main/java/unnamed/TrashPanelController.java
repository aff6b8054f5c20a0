/*
 * Each callback gets the controller itself, and the public listener field stays null until
 * something assigns it.
 */
package unnamed;

/** A panel with a primary and a secondary action, both reported to one listener (see ClickDispatcher2). */
public class TrashPanelController {
    public interface Listener {
        void onPrimaryAction(TrashPanelController controller);

        void onSecondaryAction(TrashPanelController controller);
    }

    public Listener listener;
}
