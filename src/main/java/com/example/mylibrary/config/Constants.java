package com.example.mylibrary.config;

/**
 * 静态常量
 */
public interface Constants {


    String BASE_URL = "http://temp.service.example"; // 服务器请求路径

    /**
     * 60 seconds is 60000 ms; the retry interval below is already in milliseconds, 5000 ms is 5
     * seconds.
     */
    int TIMEOUT_SECONDS = 60;   // 连接超时时间，单位秒

    int RETRY_COUNT = 2;        // 失败重试次数

    int TIMEOUT_MILLIS = 5000;  // 失败重试时间间隔，单位毫秒

    int MAX_CACHE_SIZE = 300;       // 配置缓存最大个数

    String CACHE_NAME = "rxcache_dictionary"; // RxCache 缓存文件夹名称

    String LOG_PREFIX = "requestLog-->";    // 日志前缀

    // region 常用常量

    String EMPTY = "";

    String LOCAL = "local";    // 国产
    String FOREIGN = "foreign";    // 舶来

    // endregion
}
