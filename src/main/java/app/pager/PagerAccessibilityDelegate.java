/*
 * Sets up accessibility for several unrelated widgets, choosing the behavior by the type passed in
 * with the target: 0 a ViewPager, 1 a DismissibleDialog, 2 a button in a
 * MaterialButtonToggleGroup, 3 a k, 4 a CheckableImageButton, 5 a NavigationMenuItemView and 6 a
 * DismissHandler. Node setup always lets the original delegate fill the node first and then
 * adjusts a few fields. Actions and events go to the base class unless the type handles them. The
 * target is held as Object and cast per type, so a type that does not match its target throws
 * ClassCastException on first use.
 */
package app.pager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.k;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import accessibility.NodeInfoWrapper;
import bar.DismissCallback;
import bar.DismissHandler;
import com.dalmelin.notepad.R;
import dialog.DismissibleDialog;
import viewcompat.AccessibilityDelegateBase;

public final class PagerAccessibilityDelegate extends AccessibilityDelegateBase
{
    public final int type;
    public final Object target;

    public PagerAccessibilityDelegate(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper node)
    {
        int i, result = 0;
        Object targetObject = this.target;
        View.AccessibilityDelegate delegate = this.originalDelegate;
        AccessibilityNodeInfo nodeInfo;
        boolean checked;
        switch(this.type)
        {
            case 0:
                nodeInfo = node.info;
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                node.setClassName(ViewPager.class.getName());
                final ViewPager mainObject = (ViewPager) targetObject;
                ItemCounter pagerAdapter = mainObject.adapter;
                // The node is scrollable only when there is an adapter with more than one item.
                // result is still 0 here, so the fallback is false, and a single page gives a
                // non-scrollable node.
                nodeInfo.setScrollable(pagerAdapter != null && pagerAdapter.getCount() > 1 ? true : result != 0);
                // 4096 and 8192 are the scroll-forward and scroll-backward action ids that
                // performAccessibilityAction handles. Each is offered only in a direction the
                // pager can move, so on the first page only forward appears.
                if(mainObject.canScrollHorizontally(1))
                    node.addAction(4096);
                if(mainObject.canScrollHorizontally(-1))
                    node.addAction(8192);
                break;
            case 1:
                nodeInfo = node.info;
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                // Only a cancelable dialog advertises the dismiss action (1048576); otherwise the
                // node is explicitly marked not dismissable.
                if(((DismissibleDialog) targetObject).cancelable)
                {
                    node.addAction(1048576);
                    nodeInfo.setDismissable(true);
                } else
                    nodeInfo.setDismissable(false);
                break;
            case 2:
                nodeInfo = node.info;
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                int ignored = MaterialButtonToggleGroup.x;
                MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) targetObject;
                if(view instanceof MaterialButton)
                {
                    // Counts the earlier MaterialButton children for which c(i) holds, which gives
                    // the view's column index. For example, if two earlier buttons pass c, the
                    // view reports column 2 in row 0, with B as its selected flag.
                    for(i = result = 0; i < toggleGroup.getChildCount(); i++)
                    {
                        if(toggleGroup.getChildAt(i) == view)
                        {
                            checked = ((MaterialButton) view).B;
                            nodeInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, result, 1, false, checked));
                            return;
                        }
                        if((toggleGroup.getChildAt(i) instanceof MaterialButton) && toggleGroup.c(i))
                            result++;
                    }
                }
                // A view not found among the group's children reports column -1.
                checked = ((MaterialButton) view).B;
                nodeInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, -1, 1, false, checked));
                break;
            case 3:
                delegate.onInitializeAccessibilityNodeInfo(view, node.info);
                k mcp = (k) targetObject;
                // The hint switches between the show-years and show-days strings depending on
                // whether u0 is visible (0).
                node.setHintText(mcp.u0.getVisibility() == 0 ? mcp.K().getResources().getString(R.string.calendar_show_years) : mcp.K().getResources().getString(R.string.calendar_show_days));
                break;
            case 4:
                nodeInfo = node.info;
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                nodeInfo.setCheckable(((CheckableImageButton) targetObject).r);
                nodeInfo.setChecked(((CheckableImageButton) targetObject).q);
                break;
            case 5:
                nodeInfo = node.info;
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                nodeInfo.setCheckable(((NavigationMenuItemView) targetObject).K);
                break;
            // Every other type, including 6, gets the dismiss action and a dismissable node.
            default:
                nodeInfo = node.info;
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                node.addAction(1048576);
                nodeInfo.setDismissable(true);
                break;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle args)
    {
        switch(this.type)
        {
            case 0:
                // The base delegate gets the action first. Only if it declines does the pager move
                // one page, for example from currentItem 2 forward to 3, and only in a direction
                // it can scroll.
                if(!super.performAccessibilityAction(view, i, args))
                {
                    final ViewPager mainObject = (ViewPager) this.target;
                    if(i == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD && mainObject.canScrollHorizontally(1))
                    {
                        mainObject.setCurrentItem(mainObject.currentItem + 1);
                        return true;
                    }
                    if(i == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD && mainObject.canScrollHorizontally(-1))
                    {
                        mainObject.setCurrentItem(mainObject.currentItem - 1);
                        return true;
                    }
                    return false;
                }
                return true;
            case 1:
                if(i == AccessibilityNodeInfo.AccessibilityAction.ACTION_DISMISS.getId())
                {
                    DismissibleDialog modal = (DismissibleDialog) this.target;
                    // A non-cancelable dialog hands the dismiss action to the base instead of
                    // cancelling.
                    if(!modal.cancelable) {
                        return super.performAccessibilityAction(view, i, args);
                    }
                    modal.cancel();
                    return true;
                }
                return super.performAccessibilityAction(view, i, args);
            case 6:
                if(i == AccessibilityNodeInfo.AccessibilityAction.ACTION_DISMISS.getId())
                {
                    ((DismissHandler) (DismissCallback) this.target).dismiss(3);
                    return true;
                }
                return super.performAccessibilityAction(view, i, args);
            default:
                return super.performAccessibilityAction(view, i, args);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event)
    {
        switch(this.type)
        {
            case 0:
                super.onInitializeAccessibilityEvent(view, event);
                event.setClassName(ViewPager.class.getName());
                final ViewPager mainObject = (ViewPager) this.target;
                ItemCounter pagerAdapter = mainObject.adapter;
                event.setScrollable(pagerAdapter != null && pagerAdapter.getCount() > 1);
                // For scroll events the item count is the adapter's count and both from and to are
                // the current page, so 5 pages at page 2 gives count 5, from 2, to 2.
                if(event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && pagerAdapter != null)
                {
                    event.setItemCount(pagerAdapter.getCount());
                    event.setFromIndex(mainObject.currentItem);
                    event.setToIndex(mainObject.currentItem);
                }
                break;
            case 4:
                super.onInitializeAccessibilityEvent(view, event);
                // Matches the checked state that the node reports from the same q field.
                event.setChecked(((CheckableImageButton) this.target).q);
                break;
            default:
                super.onInitializeAccessibilityEvent(view, event);
                break;
        }
    }
}
