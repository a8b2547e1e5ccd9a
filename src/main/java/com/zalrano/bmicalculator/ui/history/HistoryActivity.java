/*
 * Drives the history screen: a bar chart in the app bar and a paged, swipeable list below it, both
 * fed by LiveData kept on a HistoryViewModel. onCreate gets the view model, records the first
 * visit, wires the toolbar, sizes and attaches both adapters, hooks up swipe and load-state
 * handling, and then calls observeLogs last. observeLogs always subscribes to all logs and adds
 * one more stream chosen by the saved filter mode, building each stream once and caching it on the
 * view model. showLogDetail keeps at most one detail sheet open, and updateFilterTitle relabels
 * the filter action from the same saved mode.
 */
package com.zalrano.bmicalculator.ui.history;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.pro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import unnamed.AllLogsObserver;
import unnamed.AllLogsPagingSourceFactory;
import unnamed.AndroidViewModelFactory;
import unnamed.AppPreferences;
import unnamed.BarChartAdapter;
import unnamed.BarChartItemListener;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.CoroutineScope;
import unnamed.DefaultLogsObserver;
import unnamed.DefaultLogsPagingSourceFactory;
import unnamed.FilteredLogsObserver;
import unnamed.FilteredLogsPagingSourceFactory;
import unnamed.GestureDetectorCompat;
import unnamed.HistoryEmptyStateListener;
import unnamed.HistoryItemListener;
import unnamed.HistoryListAdapter;
import unnamed.HistoryViewModel;
import unnamed.ItemTouchHelper;
import unnamed.KeyedViewModelFactory;
import unnamed.LogDetailSheet;
import unnamed.LogsSourceMapper;
import unnamed.MediatorLiveData;
import unnamed.MediatorObserver;
import unnamed.MenuItemClickListener;
import unnamed.NavigationClickListener;
import unnamed.PagingConfig;
import unnamed.PagingDifferBase;
import unnamed.PagingLiveData;
import unnamed.Pager;
import unnamed.SwipeCallback;
import unnamed.ViewModel;
import unnamed.ViewModelFactory;
import unnamed.ViewModelStore;

public class HistoryActivity extends BaseActivity {
    @NonNull public MaterialToolbar toolbar;
    @NonNull public CoordinatorLayout coordinatorLayout;
    @Nullable public ViewGroup animatedGroup = null;
    @Nullable public MaterialButton filterButton = null;
    @Nullable public View emptyStateView = null;
    @Nullable public View loadingView = null;
    @NonNull public RecyclerView barChartRecycler, listRecycler;
    @NonNull public BarChartAdapter barChartAdapter;
    @NonNull public HistoryListAdapter listAdapter;
    @NonNull public AppBarLayout appBarLayout;
    /**
     * Filter modes come from AppPreferences.getHistoryFilter(): mode 2 selects the filtered
     * stream, and every other value, this one and 1 included, selects the default stream.
     */
    public static final int FILTER_ALL = 0;
    public int lastFilterMode;
    public boolean historyVisitedFlag = false;
    @NonNull public final AppBarLayout.Behavior.DragCallback appBarBehaviorCallback = new AppBarLayout.Behavior.DragCallback() {};
    @Nullable public LogDetailSheet logDetailSheet = null;

    /**
     * Set in onCreate before anything reads it; observeLogs stores the paged streams on it so that
     * a later onCreate using the same store reuses them instead of building new pagers.
     */
    @Nullable public HistoryViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);

        // obtain the view model from this activity's store, creating it with the factory when missing
        ViewModelFactory factory = new AndroidViewModelFactory(this.getApplication());
        ViewModelStore store = getViewModelStore();
        // Local and anonymous classes have no canonical name, and the store key is built from it,
        // so they are rejected here.
        String canonicalName = HistoryViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Keying by the canonical name keeps one HistoryViewModel per store, so a recreated
        // activity that uses the same store gets the existing model back.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.mMap.get(key);
        // A model is created only when the slot is empty or holds some other type; a keyed factory
        // is given the key as well.
        if (!HistoryViewModel.class.isInstance(model)) {
            model = factory instanceof KeyedViewModelFactory
                    ? ((KeyedViewModelFactory) factory).create(key, HistoryViewModel.class)
                    : factory.create(HistoryViewModel.class);
            // When a stored model is replaced, the old one is cleared so it can release what it
            // holds.
            ViewModel oldModel = store.mMap.put(key, model);
            if (oldModel != null) {
                oldModel.onCleared();
            }
        }
        viewModel = (HistoryViewModel) model;

        // remember that the history screen has been visited
        AppPreferences preferences = AppPreferences.getInstance(this);
        // historyVisited caches the stored flag and is read from SharedPreferences only on first
        // use.
        if (preferences.historyVisited == null) {
            preferences.historyVisited = preferences.preferences.getBoolean("HistoryVisited", false);
        }
        // The flag is written only once: after the first visit the cached value is true and no
        // further edit happens; apply() saves it asynchronously.
        if (!preferences.historyVisited) {
            preferences.historyVisited = Boolean.TRUE;
            preferences.preferences.edit().putBoolean("HistoryVisited", true).apply();
        }

        coordinatorLayout = findViewById(R.id.root_coordinator);

        appBarLayout = coordinatorLayout.findViewById(R.id.app_bar);
        toolbar = appBarLayout.findViewById(R.id.toolbar);
        barChartRecycler = appBarLayout.findViewById(R.id.bar_chart_recycler);
        listRecycler = coordinatorLayout.findViewById(R.id.list_recycler);

        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));

        // Relies on toolbar, which is assigned just above.
        updateFilterTitle();

        // setting up chart recycler view

        // bar count depends on screen width
        int availableWidth = CommonUtils.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.history_bar_chart_horizontal_padding);

        // The divisor depends on the device class; tablets use about twice the width per bar, so
        // they get roughly half as many bars across the same width.
        float itemWidthScale = 7.3f;
        if (isTablet) {
            itemWidthScale = 14.3f;
        }

        // The count is truncated: for example, 1000 px available on a phone gives 1000 / 7.3 ≈
        // 136.99, so 136 bars, and on a tablet 1000 / 14.3 ≈ 69.9, so 69.
        int barCount = (int) (availableWidth / itemWidthScale);

        barChartAdapter = new BarChartAdapter(barCount, new BarChartItemListener(this));

        // The chart may change size, unlike the list below, which is marked fixed size.
        barChartRecycler.setHasFixedSize(false);

        // horizontal, reversed layout for the bars
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);

        barChartRecycler.setLayoutManager(layoutManager);
        barChartRecycler.setAdapter(barChartAdapter);

        // setting up list recycler view

        listAdapter = new HistoryListAdapter(new HistoryItemListener(this));

        // A fixed size lets RecyclerView skip laying out the list itself when only the adapter's
        // contents change.
        listRecycler.setHasFixedSize(true);
        listRecycler.setAdapter(listAdapter);

        // attach the swipe callback to the list, detaching the helper from any previous list first
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeCallback(this, this));
        RecyclerView recyclerView = listRecycler;
        RecyclerView previousRecyclerView = itemTouchHelper.mRecyclerView;
        // Nothing happens when the helper is already bound to this list; otherwise its old
        // bindings are torn down before the new list is attached.
        if (previousRecyclerView != recyclerView) {
            if (previousRecyclerView != null) {
                previousRecyclerView.removeItemDecoration(itemTouchHelper);
                itemTouchHelper.mRecyclerView.removeOnItemTouchListener(itemTouchHelper.mOnItemTouchListener);
                itemTouchHelper.mRecyclerView.removeOnChildAttachStateChangeListener(itemTouchHelper);
                for (int i = itemTouchHelper.mRecoverAnimations.size() - 1; i >= 0; i--) {
                    ItemTouchHelper.RecoverAnimation recoverAnimation = itemTouchHelper.mRecoverAnimations.get(0);
                    recoverAnimation.mValueAnimator.cancel();
                    itemTouchHelper.mCallback.clearView(recoverAnimation.mViewHolder);
                }
                // Once the loop ends, every recover animation is dropped, together with the
                // overdraw child, velocity tracker and gesture callback, so no state from the
                // previous list carries over.
                itemTouchHelper.mRecoverAnimations.clear();
                itemTouchHelper.mOverdrawChild = null;
                itemTouchHelper.mOverdrawChildPosition = -1;
                VelocityTracker velocityTracker = itemTouchHelper.mVelocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.mVelocityTracker = null;
                }
                ItemTouchHelper.ItemTouchHelperGestureCallback gestureCallback = itemTouchHelper.mItemTouchHelperGestureCallback;
                if (gestureCallback != null) {
                    gestureCallback.mShouldReactToLongPress = false;
                    itemTouchHelper.mItemTouchHelperGestureCallback = null;
                }
                if (itemTouchHelper.mGestureDetector != null) {
                    itemTouchHelper.mGestureDetector = null;
                }
            }
            // Binding reads the swipe velocity limits from dimension resources and the touch slop
            // from the list's context, then registers the helper as item decoration, touch
            // listener and child-attach listener.
            itemTouchHelper.mRecyclerView = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                itemTouchHelper.mSwipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.mMaxSwipeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.mSlop = ViewConfiguration.get(itemTouchHelper.mRecyclerView.getContext()).getScaledTouchSlop();
                itemTouchHelper.mRecyclerView.addItemDecoration(itemTouchHelper);
                itemTouchHelper.mRecyclerView.addOnItemTouchListener(itemTouchHelper.mOnItemTouchListener);
                itemTouchHelper.mRecyclerView.addOnChildAttachStateChangeListener(itemTouchHelper);
                // The gesture callback is created before the detector because the detector is
                // built around it.
                itemTouchHelper.mItemTouchHelperGestureCallback = itemTouchHelper.new ItemTouchHelperGestureCallback();
                itemTouchHelper.mGestureDetector = new GestureDetectorCompat(itemTouchHelper.mRecyclerView.getContext(),
                        itemTouchHelper.mItemTouchHelperGestureCallback);
            }
        }

        // register a load state listener on the list adapter and pass it the current state
        HistoryEmptyStateListener loadStateListener = new HistoryEmptyStateListener(this);
        // The listener is stored on the paging differ that lives inside the list adapter.
        PagingDifferBase differBase = listAdapter.differ.differBase;
        differBase.loadStateListeners.add(loadStateListener);
        // Called once by hand with a snapshot, so the listener starts from the states the differ
        // holds now rather than waiting for the next change.
        loadStateListener.onLoadStatesChanged(differBase.loadStates.snapshot());

        // In right-to-left layouts back navigation points the other way, so the forward arrow is
        // shown.
        if (isRtl) {
            this.toolbar.setNavigationIcon(R.drawable.md_arrow_forward_24dp);
        } else {
            this.toolbar.setNavigationIcon(R.drawable.md_arrow_back_24dp);
        }

        // Called last, after both adapters and the load-state listener are in place.
        observeLogs();
    }

    @Override
    public void onPause() {
        // stop a running animation of the group before pausing
        if (animatedGroup != null)  {
            animatedGroup.animate().cancel();
        }
        super.onPause();
    }

    public final void observeLogs() {
        // The mode is read on each call, so calling this again after a filter change adds
        // observers for the new mode.
        int filterMode = AppPreferences.getInstance(this).getHistoryFilter();

        // all logs are always observed; the paged source is mapped by the view model and cached in its scope
        if (viewModel.allLogs == null) {
            // Every stream is built from a Pager over a source factory that receives the view
            // model, each with the same PagingConfig of 20.
            Pager pager = new Pager<>(new PagingConfig(20), new AllLogsPagingSourceFactory(viewModel));
            CoroutineScope scope = CommonUtils.getViewModelScope(viewModel);
            LiveData source = PagingLiveData.getLiveData(pager);
            LogsSourceMapper mapper = new LogsSourceMapper(viewModel);
            // The mediator is fed by the raw paging LiveData through a MediatorObserver holding
            // the mapper, and the mediator, not the raw source, is what gets cached.
            MediatorLiveData result = new MediatorLiveData<>();
            MediatorObserver observer = new MediatorObserver(result, mapper);
            MediatorLiveData.Source newSource = new MediatorLiveData.Source<>(source, observer);
            // putIfAbsent keeps a source from being registered twice; registering the same source
            // with a different observer is an error.
            MediatorLiveData.Source existing = (MediatorLiveData.Source) result.mSources.putIfAbsent(source, newSource);
            if (existing != null && existing.mObserver != observer) {
                throw new IllegalArgumentException("This source was already added with the different observer");
            }
            // The source is subscribed here only if the mediator already has observers; otherwise
            // the subscription starts when the mediator becomes active.
            if (existing == null && result.hasActiveObservers()) {
                newSource.mLiveData.observeForever(newSource);
            }
            // cachedIn ties the paging data to the view model's scope, so it is reused for as long
            // as that scope lives.
            viewModel.allLogs = PagingLiveData.cachedIn(result, scope);
        }
        // Each call adds another observer bound to this activity's lifecycle, which removes it
        // when the activity is destroyed.
        viewModel.allLogs.observe(this, new AllLogsObserver(this));

        // For example, mode 2 observes filteredLogs, while mode 0, mode 1 or any unknown value
        // falls through to defaultLogs.
        switch (filterMode) {
            case 2:
                // Built once; later calls reuse the stream cached on the view model.
                if (viewModel.filteredLogs == null) {
                    Pager pager = new Pager<>(new PagingConfig(20), new FilteredLogsPagingSourceFactory(viewModel));
                    CoroutineScope scope = CommonUtils.getViewModelScope(viewModel);
                    viewModel.filteredLogs = PagingLiveData.cachedIn(PagingLiveData.getLiveData(pager), scope);
                }
                viewModel.filteredLogs.observe(this, new FilteredLogsObserver(this));
                break;
            case 1:
            case FILTER_ALL:
            default:
                if (viewModel.defaultLogs == null) {
                    Pager pager = new Pager<>(new PagingConfig(20), new DefaultLogsPagingSourceFactory(viewModel));
                    CoroutineScope scope = CommonUtils.getViewModelScope(viewModel);
                    viewModel.defaultLogs = PagingLiveData.cachedIn(PagingLiveData.getLiveData(pager), scope);
                }
                viewModel.defaultLogs.observe(this, new DefaultLogsObserver(this));
        }
    }

    // shows the detail sheet for the given log, dismissing a sheet that is already open
    public final void showLogDetail(@NonNull Log log) {
        if (logDetailSheet != null) {
            logDetailSheet.dismiss();
        }

        // The screen width travels in the arguments bundle under "logdetail.screenwidth", next to
        // the fields the log adds itself.
        int screenWidth = CommonUtils.getScreenWidth(this);

        LogDetailSheet detailSheet = new LogDetailSheet();

        Bundle bundle = new Bundle();
        bundle.putInt("logdetail.screenwidth", screenWidth);
        log.addToBundle(bundle);

        detailSheet.setArguments(bundle);

        // Kept so that the next call can dismiss this sheet before it shows a new one.
        logDetailSheet = detailSheet;
        detailSheet.show(getSupportFragmentManager(), "log-detail-sheet");

    }

    /**
     * The title follows the saved mode: mode 2 appends " (1)" to the filter label, and any other
     * mode restores the plain label.
     */
    public final void updateFilterTitle() {
        int mode = AppPreferences.getInstance(this).getHistoryFilter();
        Menu menu = toolbar.getMenu();
        // If the menu or the item is missing, the title is left unchanged.
        if (menu != null) {
            MenuItem menuItem = menu.findItem(R.id.action_filter);
            if (menuItem != null) {
                if (mode == 2) {
                    String title = getString(R.string.action_filter_chart);
                    title += " (1)";
                    menuItem.setTitle(title);
                } else {
                    menuItem.setTitle(R.string.action_filter_chart);
                }
            }
        }
    }
}
