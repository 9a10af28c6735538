/*
 * Declares one untyped conversion of any object, given an options argument.
 */
package app.transform;

import kh.i_2;

public interface Transformer {
    Object apply(Object data, i_2 options);
}
