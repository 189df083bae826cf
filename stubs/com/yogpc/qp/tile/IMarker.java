// Stand-in.
package com.yogpc.qp.tile;

public interface IMarker {
    boolean hasLink();
}
