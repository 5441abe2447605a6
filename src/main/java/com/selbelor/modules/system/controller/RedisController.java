/*
 * Exposes Redis over HTTP by passing the required key parameter straight to RedisUtil: getKeys
 * returns the key set RedisUtil gives for it, getValue reads one value, delKeyFuzzy removes keys
 * through dels and delKey removes one key. Nothing here checks permissions or changes the key.
 */
package com.selbelor.modules.system.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.RedisUtil;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/redis")
@Tag(name = "redis")
public class RedisController {

    @Autowired
    private RedisUtil redisUtil;

    @GetMapping(value = "/getKeys")
    public Result<Object> getKeys(@RequestParam(name = "key",required = true) String key) {
        Set<String> keySet = redisUtil.getKeys(key);
        return Result.ok(keySet);
    }

    @GetMapping(value = "/getValue")
    public Result<Object> getValue(@RequestParam(name = "key",required = true) String key) {
        Object obj = redisUtil.get(key);
        return Result.ok(obj);
    }

    /**
     * The response carries no data either way, so the caller cannot tell how many keys, if any,
     * were removed.
     */
    @GetMapping(value = "/delKeyFuzzy")
    public Result<?> delKeyFuzzy(@RequestParam(name = "key",required = true) String key) {
        redisUtil.dels(key);

        return Result.ok();
    }

    @GetMapping(value = "/delKey")
    public Result<?> delKey(@RequestParam(name = "key",required = true) String key) {
        redisUtil.del(key);
        return Result.ok();
    }

}
