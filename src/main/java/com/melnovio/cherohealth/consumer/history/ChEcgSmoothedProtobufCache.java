/*
 * Caches parsed smoothed files keyed by file name and parses a file only on a miss. Every entry is
 * weighted by the same fixed size, so the cache holds a fixed number of files rather than tracking
 * their real memory use.
 */
package com.melnovio.cherohealth.consumer.history;

import android.util.LruCache;

/**
 * 按文件名缓存已解析的原始数据，缓存总量为最大内存的1/16。
 */

public class ChEcgSmoothedProtobufCache {
    private LruCache<String, ChEcgProtobufData> mLruCache;

    private void init() {
        // With a 256 MB heap the budget is 16,777,216; at 720000 per entry that allows 23 files.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 16);
        mLruCache = new LruCache<String, ChEcgProtobufData>(maxMemory) {
            @Override
            protected int sizeOf(String key, ChEcgProtobufData value) {
                return value.getMaxSize();
            }
        };
    }

    public ChEcgSmoothedProtobufCache() {
        init();
    }

    public void release() {
        if (mLruCache != null) {
            mLruCache.evictAll();
        }
    }

    public void add(String fileName, ChEcgProtobufData data) {
        mLruCache.put(fileName, data);
    }

    public ChEcgProtobufData getData(String fileName,String filePath) {
        // Only the name is used as the key, so the path is consulted only on a miss.
        ChEcgProtobufData data = mLruCache.get(fileName);
        if (data == null) {
            //Try and load to cache
            data = loadSimpleData(filePath);
            // A file that fails to parse still yields an empty object, which is cached and not
            // reread while it stays in the cache.
            mLruCache.put(fileName, data);
        }
        return data;
    }


    private ChEcgProtobufData loadSimpleData(String filePath) {
        return new ChEcgProtobufData(filePath);
    }
}
