package com.meldelia.levelup.ui.util;

import com.meldelia.levelup.core.util.UtilityClassException;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out ids (loader ids) that are unique within the process.
 */
public final class IdGenerator {

    /**
     * The next id to hand out.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    /**
     * Hidden constructor.
     */
    private IdGenerator() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @return a new id, never handed out before in this process.
     */
    public static int nextId() {
        // Ids start at 1, and getAndIncrement keeps them unique even when several threads ask at
        // once.
        return NEXT_ID.getAndIncrement();
    }
}
