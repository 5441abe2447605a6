/*
 * Exposes Redis key browsing, value lookup and deletion over HTTP GET, each guarded by a Shiro
 * permission string. The three main endpoints pass redisKey straight to RedisManagerService and
 * wrap its result with Result.ok, while two extra endpoints query a fixed key pattern through
 * RedisUtil.
 */
package com.selbelor.modules.redisManager.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.redisManager.service.RedisManagerService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/base/redisManager")
@Tag(name = "redis管理")
public class RedisManagerController {
	
	@Resource
	private RedisManagerService redisManagerService;

    @Operation(summary = "redis树结构查询", description = "redis树结构查询")
    @GetMapping(value = "/redisTree")
    @RequiresPermissions("redisManager:redisTree")
    public Result<?> redisTree(@RequestParam(name = "redisKey", required = false) String redisKey) {
    	return Result.ok(redisManagerService.getRedisTree(redisKey));
    }
    
    @Operation(summary = "获取key对应值", description = "获取key对应值")
    @GetMapping(value = "/getValue")
    @RequiresPermissions("redisManager:getValue")
    public Result<?> getValue(@RequestParam(name = "redisKey") String redisKey) {
        return Result.ok(redisManagerService.getValue(redisKey));
    }
    
    @Operation(summary = "删除redis对应key", description = "删除redis对应key")
    @GetMapping(value = "/delete")
    @RequiresPermissions("redisManager:delete")
    public Result<?> delete(@RequestParam(name = "redisKey") String redisKey) {
    	// Returns an empty Result.ok after deletion; an exception from deleteKey propagates
    	// instead of producing a result.
    	redisManagerService.deleteKey(redisKey);
        return Result.ok();
    }
    
    @GetMapping(value = "/noToken/testKeys")
    @RequiresPermissions("redisManager:redisTree")
    public Result<?> testKeys() {
    	// RedisUtil is looked up from the Spring context on each call rather than injected;
    	// getKeys here and scan below receive the same fixed pattern.
    	return Result.ok(SpringContextUtils.getBean(RedisUtil.class).getKeys("srm:base:online:user:hash*"));
    }
    
    @GetMapping(value = "/noToken/testScan")
    @RequiresPermissions("redisManager:redisTree")
    public Result<?> testScan() {
    	return Result.ok(SpringContextUtils.getBean(RedisUtil.class).scan("srm:base:online:user:hash*"));
    }
    
}
