// Stand-in: an outside Rx library's no-argument action under its shrunk name; it is an rx 1.x Action0.
package ri;

import rx.functions.Action0;

public interface a_2 extends Action0 {
}
