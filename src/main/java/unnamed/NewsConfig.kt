/*
 * Declares a news configuration contract. String fields, boolean flags and an ExecutionMode are
 * read and written through get/set or is/set pairs. A list of AdProviderType items has add, remove
 * and create operations, and titles are exposed as a Flow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface NewsConfig {
    fun isActive(): Boolean

    fun getItems(): List<AdProviderType>

    val widgets: List<ExecutionMode>

    fun setActive(active: Boolean)

    /**
     * Titles come as a Flow so callers can collect values as they are emitted instead of calling
     * getTitle repeatedly.
     */
    val titles: Flow<String>

    fun setVisible(visible: Boolean)

    fun addItem(adProviderType: AdProviderType)

    fun getDefault(): ExecutionMode

    fun isOpen(): Boolean

    fun getFooter(): String

    fun getLabel(): String

    fun setFooter(footer: String)

    fun setPinned(pinned: Boolean)

    fun getSubtitle(): String

    fun getTitle(): String

    fun isReady(): Boolean

    fun isSaved(): Boolean

    fun hasPending(): Boolean

    fun getDescription(): String

    fun setOpen(open: Boolean)

    fun setLabel(label: String)

    fun setSubtitle(subtitle: String)

    fun setTitle(title: String)

    fun setKey(key: String)

    fun removeItem(adProviderType: AdProviderType)

    fun getKey(): String

    fun getIcon(): String

    fun clear()

    /**
     * Nothing in this contract says the created item joins getItems, so call addItem when it
     * should be stored.
     */
    fun createItem(adProviderSlot: AdProviderSlot): AdProviderType

    fun setIcon(icon: String)

    fun setName(name: String)

    fun getUrl(): String

    fun setDefault(mode: ExecutionMode)

    fun setEnabled(enabled: Boolean)

    fun setUrl(url: String)
}
