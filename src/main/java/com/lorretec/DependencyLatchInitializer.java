/*
 * Produces a CountDownLatch with one count for each of the owner's dependencies; a null list gives
 * a count of 0, so waiting on that latch returns at once.
 */
package com.lorretec;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class DependencyLatchInitializer extends FunctionBase implements Producer {
    final DependentStartup owner;

    public DependencyLatchInitializer(DependentStartup owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final CountDownLatch invoke() {
        List dependencies = this.owner.dependencies();
        return new CountDownLatch(dependencies != null ? dependencies.size() : 0);
    }
}
