/* The CardView attributes; index 3 is cardCornerRadius. */
package unnamed;

import dahuk.teacherapp.goldenfutureacademy.R;

public final class CardViewAttrs {
    public static final int[] STYLEABLE = R.styleable.CardView;
}
