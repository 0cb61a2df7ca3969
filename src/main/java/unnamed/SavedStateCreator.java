/*
 * Parcelable creator that rebuilds LockPatternView.SavedState from a parcel through its
 * two-argument constructor, and allocates typed arrays of that class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.dina.ui.widget.LockPatternView;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new LockPatternView.SavedState(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LockPatternView.SavedState[size];
    }
}
