/*
 * Forwards adapter change notifications to a target chosen by kind: kind 0 casts it to ViewPager
 * and calls dataSetChanged on both change and invalidation, and any other kind casts it to
 * DropDownPopup.
 */
package app.pager;

import android.database.DataSetObserver;

import popup.DropDownPopup;

public final class AdapterObserver extends DataSetObserver
{
    public final int kind;
    public final Object target;

    public AdapterObserver(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged()
    {
        switch(kind)
        {
            case 0:
                ViewPager v = (ViewPager) target;
                v.dataSetChanged();
                break;
            default:
                DropDownPopup popup = (DropDownPopup) target;
                // On change, a popup is shown again only if it is already showing; invalidation
                // dismisses it instead.
                if(popup.popupWindow.isShowing())
                    popup.show();
                break;
        }
    }

    @Override
    public final void onInvalidated()
    {
        switch(this.kind)
        {
            case 0:
                ((ViewPager) this.target).dataSetChanged();
                return;
            default:
                ((DropDownPopup) this.target).dismiss();
                return;
        }
    }
}
