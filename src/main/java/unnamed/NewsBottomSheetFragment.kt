/*
 * Shows news topics as a row of chips above a list of articles in a bottom sheet, and can show one
 * article in place of the list. Building the fragment asks the news repository for all topics and
 * clears stored news on a background coroutine. The topic callbacks pass their results to the
 * main-thread handler. setupDialog assigns the views and colors that the chip threads read, and it
 * shows ten blank chips and placeholder rows until real chips replace them. selectedIndex is
 * shared by the chip listener, the chip loader and the news fetch, and it indexes both topics and
 * the chipGroup children.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.calldorado.CalldoradoApplication
import com.calldorado.stats.StatsReceiver
import com.calldorado.ui.data_models.ColorCustomization
import com.calldorado.ui.news.ExtraSpaceLayoutManager
import com.calldorado.ui.news.NewsController
import com.calldorado.ui.news.bottomsheet.NewsItemLayout
import com.calldorado.ui.news.data.NewsItemKotlin
import com.calldorado.ui.news.data.TopicItemKotlin
import com.calldorado.ui.news.db.NewsRepositoryKotlin
import com.calldorado.util.CustomizationUtil
import com.calldorado.util.IntentUtil
import com.calldorado.util.ViewUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listens for topic loading, news callbacks and list item clicks. The constructor's context drives
 * configuration, database and intents, while setupDialog inflates with the fragment's own
 * getContext().
 */
class NewsBottomSheetFragment(@JvmField val context: Context, @JvmField val source: String) : BottomSheetDialogFragment(), NewsController.NewsCallback,
    AdListAdapter.NewsItemClickListener, NewsRepositoryKotlin.OnGetAllTopicsCompleteTest {

    lateinit var rootView: View
    /**
     * Held as the generic CoordinatorLayout behavior and cast to BottomSheetBehavior in
     * onItemClick; it stays null until setupDialog reads it from the parent's layout params.
     */
    @JvmField var bottomSheetBehavior: CoordinatorLayout.Behavior<*>? = null
    lateinit var containerLayout: ConstraintLayout
    lateinit var adapter: AdListAdapter
    lateinit var recyclerView: RecyclerView
    /**
     * Reading topics before it is assigned throws, so TopicFetchRunnable checks isInitialized
     * first.
     */
    lateinit var topics: List<TopicItemKotlin>
    lateinit var colorCustomization: ColorCustomization
    lateinit var chipGroup: ChipGroup
    lateinit var chipScrollView: HorizontalScrollView
    /**
     * Position of the chosen topic, used as an index into both topics and chipGroup, which holds
     * one chip per topic once TopicChipLoader has run.
     */
    @JvmField var selectedIndex = 0
    /**
     * Stays 0 until TopicChipLoader reads the root width; while it is 0, ChipScrollRunnable
     * scrolls the chip's center to the left edge instead of the middle.
     */
    var rootWidth = 0
    lateinit var newsItemLayout: NewsItemLayout
    lateinit var backButton: AppCompatImageView
    /**
     * True while the article view replaces the chips and the list; the back button and back press
     * use it to restore the list.
     */
    @JvmField var showingNewsItem = false
    @JvmField var isDarkMode = false
    /**
     * Main-thread handler through which background results and chip work reach the views.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Every chip shares this listener, placeholder or topic. The news fetch is posted first, but
     * it runs only after this listener returns, so it reads the new selectedIndex set below.
     */
    val chipClickListener =
        View.OnClickListener {
            handler.post(TopicFetchRunnable(this@NewsBottomSheetFragment))
            selectedIndex = chipGroup.indexOfChild(it)
            // Only the clicked chip gets the selected text color, a fixed dark color in dark mode;
            // all others get the normal text color.
            for (i in 0 until chipGroup.childCount) {
                if (chipGroup.indexOfChild(it) == i) {
                    (chipGroup.getChildAt(i) as Chip).setTextColor(
                        if (isDarkMode) Color.parseColor("#121212") else colorCustomization.getSelectedTextColor()
                    )
                } else {
                    (chipGroup.getChildAt(i) as Chip).setTextColor(colorCustomization.getTextColor())
                }
            }
            // Centers the clicked chip in the scrolling row once the main queue reaches it.
            chipGroup.post(
                ChipScrollRunnable(
                    this@NewsBottomSheetFragment,
                    chipGroup.indexOfChild(it)
                )
            )
        }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Topic loading starts when the fragment is built, before any view exists, which is why the
     * callbacks post their work to handler.
     */
    init {
        AppLogger.i("BottomSheetFragment", "NewsBottomSheetFragment: ")
        NewsRepositoryKotlin(NewsController.getInstance(context).database).getAllTopics(this)
        // Clearing stored news runs on a Default-dispatcher coroutine, off the caller's thread.
        CoroutineScope(Dispatchers.Default).launch {
            NewsRemoval.clearNews(context)
        }
    }

    /**
     * topics is assigned before BottomSheetCompleteTask is posted, so that task can read it on the
     * main thread.
     */
    override fun onTopicsReady(topics: List<TopicItemKotlin>) {
        AppLogger.i("BottomSheetFragment", "onComplete: 1")
        this.topics = topics
        handler.post(
            BottomSheetCompleteTask()
        )
    }

    /**
     * Loads the article into newsItemLayout, then either shows it inside the sheet or opens its
     * url, depending on the openNewsInApp setting.
     */
    override fun onItemClick(item: NewsItemKotlin, index: Int) {
        AppLogger.i("BottomSheetFragment", "onClick: Item clicked " + item.title + ", " + index)
        newsItemLayout.setNewsItem(item, index)
        if (CalldoradoApplication.getInstance(context).adConfiguration.getNewsSettings().openNewsInApp) {
            newsItemLayout.visibility = View.VISIBLE
            backButton.visibility = View.VISIBLE
            chipScrollView.visibility = View.GONE
            recyclerView.visibility = View.GONE
            (bottomSheetBehavior as BottomSheetBehavior<*>).state = BottomSheetBehavior.STATE_EXPANDED
            showingNewsItem = true
            // The event carries the id of the selected topic, not the article's.
            StatsReceiver.sendEvent(context, "live_news_list_clicked", topics[selectedIndex].id)
        } else {
            // Any failure to open the url ends in a short toast instead of a crash.
            try {
                IntentUtil.openUrl(context, item.url)
            } catch (e: Exception) {
                Toast.makeText(context, "Could not load page.", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onTopicsFetched(list: List<TopicItemKotlin>) {
        AppLogger.i("BottomSheetFragment", "onTopicsListFetchComplete: ")
        // Hands the fetched list to PendingTask on the main thread.
        handler.post(
            PendingTask(list, 1, this@NewsBottomSheetFragment)
        )
    }

    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        AppLogger.i("BottomSheetFragment", "onCancel: ")
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        AppLogger.i("BottomSheetFragment", "onCreateDialog: ")
        // theme comes from getTheme, so the dialog uses BaseBottomSheetDialog.
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                // While an article is shown, back returns to the chips and list, as the back
                // button does; otherwise the dialog handles back as usual.
                if (this@NewsBottomSheetFragment.showingNewsItem) {
                    backButton.visibility = View.GONE
                    newsItemLayout.visibility = View.GONE
                    chipScrollView.visibility = View.VISIBLE
                    recyclerView.visibility = View.VISIBLE
                    showingNewsItem = false
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        AppLogger.i("BottomSheetFragment", "onDismiss: ")
    }

    /**
     * Builds the content once the dialog exists: binds the views, starts the placeholder chips,
     * sets up the list, tints by theme, then posts the sheet sizing.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        AppLogger.i("BottomSheetFragment", "setupDialog 1: ")
        rootView = View.inflate(getContext(), R.layout.acr_news_bottom_sheet, null)
        dialog.setContentView(rootView)
        // colorCustomization and chipGroup must be set before PlaceholderChipsThread starts below,
        // since that thread reads both.
        colorCustomization = CalldoradoApplication.getInstance(context).getColorCustomization()
        isDarkMode = CalldoradoApplication.getInstance(context).adConfiguration.getThemeSettings().isDarkMode()
        containerLayout = rootView.findViewById(R.id.bottomSheetConstraintLayout)
        newsItemLayout = rootView.findViewById(R.id.news_newsItemLayout)
        backButton = rootView.findViewById(R.id.backBtn)
        recyclerView = rootView.findViewById(R.id.newsBottomSheetRecyclerView)
        chipGroup = rootView.findViewById(R.id.newsBottomSheetChipGroup)
        chipScrollView = rootView.findViewById(R.id.newsBottomSheetChipScrollView)
        val layoutInflater =
            context.getSystemService("layout_inflater") as LayoutInflater
        // Inflates ten blank chips off the main thread; they reach chipGroup through its own
        // queue.
        PlaceholderChipsThread(this, layoutInflater).start()
        // The adapter starts with no items and no header, and shows the rows from
        // populatePlaceholderData.
        val listAdapter = AdListAdapter()
        listAdapter.isShowHeader = false
        listAdapter.boundAdPositions = ArrayList<Any>()
        listAdapter.context = context
        listAdapter.items = arrayListOf()
        listAdapter.listener = this@NewsBottomSheetFragment
        listAdapter.recyclerView = recyclerView
        listAdapter.populatePlaceholderData()
        adapter = listAdapter
        val extraSpaceLayoutManager: RecyclerView.LayoutManager =
            ExtraSpaceLayoutManager(context)
        extraSpaceLayoutManager.isItemPrefetchEnabled = true
        recyclerView.setLayoutManager(extraSpaceLayoutManager)
        recyclerView.addItemDecoration(NewsItemDivider(context))
        recyclerView.addItemDecoration(VerticalSpaceDecoration(CustomizationUtil.dpToPx(8, context)))
        recyclerView.adapter = adapter
        // Dark mode tints both backgrounds with the customized background color; otherwise a fixed
        // light gray is used.
        if (CalldoradoApplication.getInstance(context).adConfiguration.getThemeSettings().isDarkMode()) {
            ViewUtil.tintDrawable(
                containerLayout.background,
                colorCustomization.getBackgroundColor(false)
            )
            ViewUtil.tintDrawable(
                rootView.background,
                colorCustomization.getBackgroundColor(false)
            )
        } else {
            ViewUtil.tintDrawable(containerLayout.background, Color.parseColor("#e8e8e8"))
            ViewUtil.tintDrawable(rootView.background, Color.parseColor("#e8e8e8"))
        }
        recyclerView.setBackgroundColor(colorCustomization.getListBackgroundColor())
        ViewUtil.tintDrawable(backButton.drawable, colorCustomization.getTextColor())
        ViewUtil.tintDrawable(
            rootView.findViewById<View>(R.id.newsBottomSheetDraggerBar).background,
            colorCustomization.getTextColor()
        )
        // Undoes what onItemClick shows and returns to the chips and the list.
        backButton.setOnClickListener {
            backButton.visibility = View.GONE
            newsItemLayout.visibility = View.GONE
            chipScrollView.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            showingNewsItem = false
        }
        // Screen height in pixels, passed twice to BottomSheetSetupRunnable; activity!! throws if
        // the fragment is not attached.
        val i = activity!!.resources.displayMetrics.heightPixels
        // The parent exists only after setContentView above, and its CoordinatorLayout params
        // carry the sheet behavior.
        bottomSheetBehavior = ((rootView.parent as View)
            .layoutParams as CoordinatorLayout.LayoutParams).behavior
        // Posted to the root view's queue, so it runs after this method returns.
        rootView.post(
            BottomSheetSetupRunnable(
                this@NewsBottomSheetFragment,
                i,
                i
            )
        )
    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    /**
     * Scrolls the chip row so that the chip at index sits in the middle of rootWidth. With
     * rootWidth 1080, a chip at left 900 and width 200 gives 900 - 540 + 100 = 460, which puts the
     * chip's center at 1000 in the middle of the visible span.
     */
    class ChipScrollRunnable(val fragment: NewsBottomSheetFragment, val index: Int) : Runnable {
        override fun run() {
            val childAt = fragment.chipGroup.getChildAt(index) as Chip
            fragment.chipScrollView.smoothScrollTo(
                (childAt.left - fragment.rootWidth / 2) + (childAt.width / 2),
                0
            )
        }
    }

    /**
     * Builds the placeholder row: ten chips whose text is five spaces, so the row has size before
     * topics load. Unchecked chips use the list background and checked ones the accent color.
     */
    class PlaceholderChipsThread(
        val newsBottomSheetFragment: NewsBottomSheetFragment,
        val layoutInflater: LayoutInflater
    ) : Thread() {
        override fun run() {
            super.run()
            val arrayList = ArrayList<View>()
            for (i in 0..9) {
                val chip = layoutInflater
                    .inflate(R.layout.acr_news_chip_item, null) as Chip
                chip.text = "     "
                chip.setChipBackgroundColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            newsBottomSheetFragment.colorCustomization.getListBackgroundColor(),
                            newsBottomSheetFragment.colorCustomization.getAccentColor(
                                newsBottomSheetFragment.context
                            )
                        )
                    )
                )
                chip.setTextColor(newsBottomSheetFragment.colorCustomization.getTextColor())
                chip.setOnClickListener(newsBottomSheetFragment.chipClickListener)
                arrayList.add(chip)
            }
            // Views are added on the main thread through chipGroup's queue, and removeAllViews
            // clears any chips already there.
            newsBottomSheetFragment.chipGroup.post(object : Runnable {
                override fun run() {
                    newsBottomSheetFragment.chipGroup.removeAllViews()
                    for (view in arrayList) {
                        newsBottomSheetFragment.chipGroup.addView(view)
                    }
                }
            })
        }
    }

    /**
     * Replaces the chips with one per topic, in topic order, so chip i matches topics[i]. topics
     * must be set, as onTopicsReady does, before this thread starts.
     */
    class TopicChipLoader(
        val newsBottomSheetFragment: NewsBottomSheetFragment,
        val layoutInflater: LayoutInflater
    ) : Thread() {
        override fun run() {
            super.run()
            val arrayList = ArrayList<View>()
            for (topicItem in newsBottomSheetFragment.topics) {
                val chip = layoutInflater
                    .inflate(R.layout.acr_news_chip_item, null) as Chip
                chip.text = topicItem.title
                // Same state colors as the placeholders, except that unchecked chips use the chip
                // background color.
                chip.setChipBackgroundColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            newsBottomSheetFragment.colorCustomization.getChipBackgroundColor(),
                            newsBottomSheetFragment.colorCustomization.getAccentColor(
                                newsBottomSheetFragment.context
                            )
                        )
                    )
                )
                chip.setTextColor(newsBottomSheetFragment.colorCustomization.getTextColor())
                chip.setOnClickListener(newsBottomSheetFragment.chipClickListener)
                arrayList.add(chip)
            }
            // Replaces the placeholders on the main thread, then restores selectedIndex, or selects
            // the first topic when selectedIndex is past the loaded topics.
            newsBottomSheetFragment.handler.post(object : Runnable {
                override fun run() {
                    newsBottomSheetFragment.chipGroup.removeAllViews()
                    for (view in arrayList) {
                        newsBottomSheetFragment.chipGroup.addView(view)
                    }
                    // With no topics there is no chip to select and no news to fetch.
                    if (newsBottomSheetFragment.topics.isEmpty()) return
                    // For example, selectedIndex 5 with three topics falls back to 0.
                    if (newsBottomSheetFragment.selectedIndex !in newsBottomSheetFragment.topics.indices) newsBottomSheetFragment.selectedIndex = 0
                    (newsBottomSheetFragment.chipGroup
                        .getChildAt(newsBottomSheetFragment.selectedIndex) as Chip).isChecked =
                        true
                    (newsBottomSheetFragment.chipGroup
                        .getChildAt(newsBottomSheetFragment.selectedIndex) as Chip).setTextColor(
                        if (newsBottomSheetFragment.isDarkMode) Color.parseColor(
                            "#121212"
                        ) else newsBottomSheetFragment.colorCustomization.getSelectedTextColor()
                    )
                    // rootWidth is first read here, once the chips are in place, for
                    // ChipScrollRunnable.
                    newsBottomSheetFragment.rootWidth =
                        newsBottomSheetFragment.rootView.width
                    newsBottomSheetFragment.chipGroup.post(
                        ChipScrollRunnable(
                            newsBottomSheetFragment,
                            newsBottomSheetFragment.selectedIndex
                        )
                    )
                    // Loads news for the selected topic and hands the result to TopicNewsCallback.
                    NewsRepositoryKotlin(
                        NewsController.getInstance(
                            newsBottomSheetFragment.context
                        ).database
                    ).getNewsForTopic(
                        newsBottomSheetFragment.topics[newsBottomSheetFragment.selectedIndex].id,
                        TopicNewsCallback(newsBottomSheetFragment)
                    )
                }
            })
        }
    }

    /**
     * Fetches news for the selected topic. It does nothing when topics is not yet set or
     * selectedIndex is outside it, as when a placeholder chip is clicked before topics load.
     */
    class TopicFetchRunnable(val newsBottomSheetFragment: NewsBottomSheetFragment) : Runnable {
        override fun run() {
            if (!newsBottomSheetFragment::topics.isInitialized ||
                newsBottomSheetFragment.selectedIndex !in newsBottomSheetFragment.topics.indices
            ) return
            NewsRepositoryKotlin(
                NewsController.getInstance(
                    newsBottomSheetFragment.context
                ).database
            ).getNewsForTopic(
                newsBottomSheetFragment.topics[newsBottomSheetFragment.selectedIndex].id,
                TopicNewsCallback(newsBottomSheetFragment)
            )
        }
    }
}
