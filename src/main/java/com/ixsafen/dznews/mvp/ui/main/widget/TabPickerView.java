/*
 * Presents two grids of CarouselNews tabs backed by lists held in a TabPickerDataManager, and
 * keeps a highlighted current position in step with every edit. Taps and long presses flow from
 * listeners bound in TabAdapter into onActiveTabClick, onUnActiveTabClick, or an ItemTouchHelper
 * drag handled by DragCallback. Each of these changes the manager's lists in place, adjusts
 * mCurrentPosition, refreshes the adapters and then notifies the OnTabPickingListener. show fades
 * the view in and leaves editing, while onTurnBack reports both lists through restore before
 * fading out. Without a manager both grids read fresh empty lists and show nothing.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel picker: "my channels" (the active tabs) above "more channels" (the inactive ones).
 * Tapping one of my channels opens it, or removes it while editing; holding one starts editing and
 * drags it to a new place; tapping a channel below adds it to mine. Every change is reported to
 * the OnTabPickingListener, and onRestore hands over both lists when the picker closes.
 */
public class TabPickerView extends FrameLayout {

    /**
     * Number of columns in both grids.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * Fade length in milliseconds, used for both showing and hiding.
     */
    private static final long ANIMATION_DURATION = 200;

    private final TextView tvTip;
    private final TextView tvEdit;
    private final TabAdapter mActiveAdapter;
    private final TabAdapter mUnActiveAdapter;
    private final ItemTouchHelper mTouchHelper;

    private TabPickerDataManager mManager;
    protected OnTabPickingListener mListener;
    private OnAnimatorListener mOnShowAnimation;
    private OnAnimatorListener mOnHideAnimator;
    private boolean isEditing;
    /**
     * True from the start of a hide until its fade ends. It blocks a second onTurnBack, and
     * clearing it in show cancels the pending switch to GONE.
     */
    private boolean isHiding;
    /**
     * Index in the active list drawn in the highlight colour; -1 means none, for example after
     * that tab was removed.
     */
    private int mCurrentPosition = -1;

    public TabPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ui_tab_picker, this, true);
        tvTip = (TextView) findViewById(R.id.ui_tab_picker_tip);
        tvEdit = (TextView) findViewById(R.id.ui_tab_picker_edit);
        // The edit button only flips isEditing and relabels the texts; the click and drag handlers
        // read the flag to decide what a gesture does.
        tvEdit.setOnClickListener(v -> setEditing(!isEditing));

        RecyclerView activeList = (RecyclerView) findViewById(R.id.ui_tab_picker_active);
        RecyclerView unActiveList = (RecyclerView) findViewById(R.id.ui_tab_picker_inactive);
        mActiveAdapter = new TabAdapter(true);
        mUnActiveAdapter = new TabAdapter(false);
        setupList(activeList, mActiveAdapter);
        setupList(unActiveList, mUnActiveAdapter);
        mTouchHelper = new ItemTouchHelper(new DragCallback());
        // Only the active grid gets the touch helper, so tabs in the lower grid can never be
        // dragged.
        mTouchHelper.attachToRecyclerView(activeList);

        setEditing(false);
        setVisibility(GONE);
        // taps must not fall through to the page below
        setClickable(true);
    }

    private void setupList(RecyclerView list, TabAdapter adapter) {
        list.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    /**
     * Clears the old manager's back reference so its notifyDataSetChange stops refreshing this
     * view, then loads the new manager's lists at once. Passing null leaves both grids empty.
     */
    public void setTabPickerManager(TabPickerDataManager manager) {
        if (mManager != null && mManager != manager) {
            mManager.mView = null;
        }
        mManager = manager;
        if (manager != null) {
            manager.mView = this;
            manager.load();
        }
        refresh();
    }

    public void setOnTabPickingListener(OnTabPickingListener listener) {
        mListener = listener;
    }

    public void setOnShowAnimation(OnAnimatorListener listener) {
        mOnShowAnimation = listener;
    }

    public void setOnHideAnimator(OnAnimatorListener listener) {
        mOnHideAnimator = listener;
    }

    /**
     * Opens the picker with the tab at currentPosition marked as the one shown.
     */
    public void show(int currentPosition) {
        mCurrentPosition = currentPosition;
        isHiding = false;
        setEditing(false);
        refresh();
        setVisibility(VISIBLE);
        // The animator drives alpha from 0 to 1. The show callback receives it before start, so
        // the callback can adjust it or add to it before it runs.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(a -> setAlpha((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Forces full opacity even when the fade is cancelled partway through.
                setAlpha(1f);
            }
        });
        if (mOnShowAnimation != null) {
            mOnShowAnimation.onAnimation(animator);
        }
        animator.start();
    }

    /**
     * Closes the picker and hands copies of both lists to onRestore.
     */
    public void onTurnBack() {
        // Calls made while hidden or already hiding are ignored, so a double back press reports
        // onRestore only once.
        if (getVisibility() != VISIBLE || isHiding) {
            return;
        }
        isHiding = true;
        // The lists are reported at the start of the fade, not at its end.
        restore();
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f).setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(a -> setAlpha((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A show() during the fade clears isHiding, so this handler then leaves the view
                // visible.
                if (isHiding) {
                    isHiding = false;
                    setVisibility(GONE);
                    setAlpha(1f);
                }
            }
        });
        if (mOnHideAnimator != null) {
            mOnHideAnimator.onAnimation(animator);
        }
        animator.start();
    }

    /**
     * Leaves editing and reports both lists to onRestore.
     */
    protected void restore() {
        setEditing(false);
        if (mListener != null && mManager != null) {
            // Copies are handed over, so the receiver can keep or change them without touching the
            // lists the picker goes on editing.
            mListener.onRestore(new ArrayList<>(mManager.getActiveDataSet()), new ArrayList<>(mManager.getUnActiveDataSet()));
        }
    }

    /**
     * What a tap on one of my channels does outside editing: close the picker, then open the tab.
     */
    protected void onActiveTabSelected(int position) {
        // When the picker is visible, closing it first means the listener hears onRestore before
        // onSelected.
        onTurnBack();
        if (mListener != null) {
            mListener.onSelected(position);
        }
    }

    private void setEditing(boolean editing) {
        isEditing = editing;
        tvEdit.setText(editing ? R.string.ui_tab_picker_done : R.string.ui_tab_picker_edit);
        tvTip.setText(editing ? R.string.ui_tab_picker_tip_edit : R.string.ui_tab_picker_tip_open);
    }

    private void refresh() {
        mActiveAdapter.notifyDataSetChanged();
        mUnActiveAdapter.notifyDataSetChanged();
    }

    private List<CarouselNews> active() {
        // Without a manager a new empty list is returned on each call, so nothing can be added to
        // or read from it later.
        return mManager == null ? new ArrayList<>() : mManager.getActiveDataSet();
    }

    private List<CarouselNews> unActive() {
        return mManager == null ? new ArrayList<>() : mManager.getUnActiveDataSet();
    }

    private void onActiveTabClick(int position) {
        if (!isEditing) {
            onActiveTabSelected(position);
            return;
        }
        // While editing, a tapped tab moves to the end of the lower list.
        CarouselNews tab = active().remove(position);
        unActive().add(tab);
        // Keeps the highlight on the same tab. Removing position 1 while the current tab is 3
        // makes it 2, and removing the current tab itself clears the highlight.
        if (mCurrentPosition == position) {
            mCurrentPosition = -1;
        } else if (mCurrentPosition > position) {
            mCurrentPosition--;
        }
        // A full refresh is used because both grids change and the highlight may shift.
        refresh();
        if (mListener != null) {
            // The listener gets the index the tab had before it was removed.
            mListener.onRemove(position, tab);
        }
    }

    private void onUnActiveTabClick(int position) {
        // A tap here adds the tab whether or not editing is on. The tab goes to the end of my
        // channels, so mCurrentPosition stays valid.
        CarouselNews tab = unActive().remove(position);
        active().add(tab);
        refresh();
        if (mListener != null) {
            mListener.onInsert(tab);
        }
    }

    /**
     * One class serves both grids: isActive picks the list, the label prefix, the highlight and
     * whether a long press drags.
     */
    private class TabAdapter extends RecyclerView.Adapter<TabHolder> {
        private final boolean isActive;

        TabAdapter(boolean isActive) {
            this.isActive = isActive;
        }

        @NonNull
        @Override
        public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TabHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_tab_picker_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TabHolder holder, int position) {
            // Reads the manager's live list on every bind, so the list and the last notify call
            // must agree.
            CarouselNews tab = (isActive ? active() : unActive()).get(position);
            holder.title.setText(isActive ? tab.getTitle() : "+ " + tab.getTitle());
            boolean current = isActive && position == mCurrentPosition;
            holder.title.setTextColor(ContextCompat.getColor(getContext(), current ? R.color.ui_tab_item_current : R.color.text_black));
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time rather than captured at bind, because drags and
                // notifyItemMoved shift holders without rebinding them.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (isActive) {
                    onActiveTabClick(pos);
                } else {
                    onUnActiveTabClick(pos);
                }
            });
            // A long press turns editing on and starts the drag in one gesture. The lower grid
            // sets a null listener, so a holder never keeps one.
            holder.itemView.setOnLongClickListener(isActive ? v -> {
                setEditing(true);
                mTouchHelper.startDrag(holder);
                return true;
            } : null);
        }

        @Override
        public int getItemCount() {
            return (isActive ? active() : unActive()).size();
        }
    }

    private static class TabHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TabHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.ui_tab_picker_item_title);
        }
    }

    private class DragCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // Dragging is allowed only while editing, and swiping is never enabled, which is why
            // onSwiped does nothing.
            return makeMovementFlags(isEditing ? dragFlags : 0, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // started by the item's long click, which also turns editing on
            return false;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
                return false;
            }
            // a fast drag may pass over several tabs at once: the tab moves, the ones between shift
            active().add(to, active().remove(from));
            // The dragged tab carries the highlight. Moving from 1 to 4 shifts tabs 2 to 4 up by
            // one, so a current tab at 3 becomes 2. Moving from 4 to 1 shifts tabs 1 to 3 down by
            // one, so a current tab at 2 becomes 3.
            if (mCurrentPosition == from) {
                mCurrentPosition = to;
            } else if (from < to && mCurrentPosition > from && mCurrentPosition <= to) {
                mCurrentPosition--;
            } else if (from > to && mCurrentPosition >= to && mCurrentPosition < from) {
                mCurrentPosition++;
            }
            // A move notification keeps the dragged holder attached so the drag can go on; a full
            // refresh would rebind it.
            mActiveAdapter.notifyItemMoved(from, to);
            if (mListener != null) {
                // Called on every step of a drag, so one long drag can produce many onMove calls.
                mListener.onMove(from, to);
            }
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }

    /**
     * Supplies the two lists. The picker edits copies of them, loaded when the manager is set and
     * again on notifyDataSetChange.
     */
    public abstract static class TabPickerDataManager {
        /**
         * The picker edits these lists in place; subclasses only supply their sources through the
         * setup methods.
         */
        private final List<CarouselNews> mActiveDataSet = new ArrayList<>();
        private final List<CarouselNews> mUnActiveDataSet = new ArrayList<>();
        /**
         * Set by setTabPickerManager so that notifyDataSetChange can refresh the picker currently
         * showing these lists.
         */
        private TabPickerView mView;

        public abstract List<CarouselNews> setupActiveDataSet();

        public abstract List<CarouselNews> setupUnActiveDataSet();

        public List<CarouselNews> getActiveDataSet() {
            return mActiveDataSet;
        }

        public List<CarouselNews> getUnActiveDataSet() {
            return mUnActiveDataSet;
        }

        /**
         * Reloads both lists from the setup methods.
         */
        public void notifyDataSetChange() {
            // Replaces both lists, so any edits made in the picker since the last load are lost.
            load();
            if (mView != null) {
                mView.refresh();
            }
        }

        private void load() {
            // Both sources are copied before either list is cleared. A setup method that returns
            // the current list itself therefore still works.
            List<CarouselNews> active = copy(setupActiveDataSet());
            List<CarouselNews> unActive = copy(setupUnActiveDataSet());
            mActiveDataSet.clear();
            mActiveDataSet.addAll(active);
            mUnActiveDataSet.clear();
            mUnActiveDataSet.addAll(unActive);
        }

        private static List<CarouselNews> copy(List<CarouselNews> list) {
            // A null source gives an empty list.
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    public interface OnTabPickingListener {
        void onSelected(int position);

        void onRemove(int position, CarouselNews tab);

        void onInsert(CarouselNews tab);

        void onMove(int oldPosition, int newPosition);

        void onRestore(List<CarouselNews> activeDataSet, List<CarouselNews> unActiveDataSet);
    }

    public interface OnAnimatorListener {
        void onAnimation(ValueAnimator animator);
    }
}
