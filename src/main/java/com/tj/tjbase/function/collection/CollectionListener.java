/*
 * Called by CollectionLayout with the new collected state after the server confirms a collect or
 * uncollect.
 */
package com.tj.tjbase.function.collection;

/**
 * 收藏状态变化
 */
public interface CollectionListener {
    void collectionStatus(boolean select);
}
