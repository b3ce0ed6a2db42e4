// Stand-in for the shrunk name of androidx.recyclerview.widget.DefaultItemAnimator.
package b.q.b;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class k extends DefaultItemAnimator {
}
