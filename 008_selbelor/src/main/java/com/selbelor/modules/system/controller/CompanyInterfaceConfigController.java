/*
 * Exposes REST endpoints for company interface configurations: a paged list, edits to a
 * configuration and to its item rows, a lookup that joins one configuration with its items, and
 * two tenant-scoped lookups from the interface platform. Each handler hands its work to either the
 * configuration service or the item service and wraps what comes back in a Result. The handlers
 * share no state beyond the two injected services, so they can be called in any order.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.system.entity.CompanyInterfaceConfig;
import com.selbelor.modules.system.entity.CompanyInterfaceConfigItem;
import com.selbelor.modules.system.service.CompanyInterfaceConfigItemService;
import com.selbelor.modules.system.service.CompanyInterfaceConfigService;
import com.selbelor.modules.system.vo.CompanyInterfaceConfigVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description: 企业接口配置
*/
@Api(tags = "企业接口配置")
@RestController
@RequestMapping("/base/companyInterfaceConfig")
public class CompanyInterfaceConfigController extends BaseController<CompanyInterfaceConfig, CompanyInterfaceConfigService> {

	/**
	 * Handles the configuration records themselves, while the item service below handles their
	 * child item rows.
	 */
	@Autowired
	private CompanyInterfaceConfigService companyInterfaceConfigService;

    @Autowired
    private CompanyInterfaceConfigItemService companyInterfaceConfigItemService;


    /**
     * 分页列表查询
     * @param companyInterfaceConfig
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(CompanyInterfaceConfig companyInterfaceConfig,
                                    @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                    @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
				    HttpServletRequest req) {
        // Builds the filter from the bound entity's fields together with the raw request
        // parameters, so query-string values can narrow the search beyond the entity's own fields.
        QueryWrapper<CompanyInterfaceConfig> queryWrapper = QueryGenerator.initQueryWrapper(companyInterfaceConfig, req.getParameterMap());
        // The page holds the current page and the page size; with pageNo=2 and pageSize=10 the
        // query covers rows 11 through 20, and omitted parameters default to page 1 of 10.
        Page<CompanyInterfaceConfig> page = new Page<CompanyInterfaceConfig>(pageNo, pageSize);
        // Paging goes through the service's findPageList rather than a generic page call, and the
        // resulting IPage is returned as is.
        IPage<CompanyInterfaceConfig> pageList = companyInterfaceConfigService.findPageList(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 编辑
     * @return
     */
    @AutoLog(value = "企业接口配置-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("base#companyInterfaceConfig:edit")
    public Result<?> edit(@RequestBody CompanyInterfaceConfig companyInterfaceConfig) {
        // The whole request body goes to the service's update method, so how partial bodies are
        // handled is decided there.
        companyInterfaceConfigService.updateCompanyInterfaceConfig(companyInterfaceConfig);
        return commonSuccessResult(3);
    }

    /**
     * 编辑行数据
     * @return
     */
    @AutoLog(value = "企业接口配置-编辑行")
    @ApiOperation(value="编辑行", notes="编辑行")
    @PostMapping(value = "/editItem")
    @RequiresPermissions("base#companyInterfaceConfig:editItem")
    public Result<?> editItem(@RequestBody CompanyInterfaceConfigVO companyInterfaceConfigVO) {
        // The VO, which carries the configuration together with its item list, is passed to the
        // item service.
        companyInterfaceConfigItemService.edit(companyInterfaceConfigVO);
        // Answers with the same VO object that was passed to the item service.
        return Result.ok(companyInterfaceConfigVO);
    }

    /**
     * 通过id查询
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        CompanyInterfaceConfig companyInterfaceConfig = companyInterfaceConfigService.getById(id);
        CompanyInterfaceConfigVO configVO = new CompanyInterfaceConfigVO();
        // Copies matching properties onto the VO; the VO's item list is not filled by this copy
        // and is set separately below.
        BeanUtils.copyProperties(companyInterfaceConfig,configVO);

        // Loads the item rows by the same id used for the main record, so the two reads are linked
        // only by that id.
        List<CompanyInterfaceConfigItem> itemList = companyInterfaceConfigItemService.selectByMainId(id);
        configVO.setCompanyInterfaceConfigItemList(itemList);

        return Result.ok(configVO);
    }

    /**
     *  获取接口平台单点登录授权链接
     * @return
     */
    @ApiOperation(value = "获取接口平台单点登录授权链接", notes = "获取接口平台单点登录授权链接")
    @GetMapping(value = "/getSsoUrl")
    @RequiresPermissions("system#companyInterfaceConfig:getSsoUrl")
    public Result<?> getSsoUrl() {
        // The SSO link is resolved for the tenant returned by getTenantId(), not for any id sent
        // by the client.
        String ssoUrl = companyInterfaceConfigService.getSsoUrl(getTenantId());
        JSONObject obj = new JSONObject();
        // Wrapping the string under "ssoUrl" gives the client a JSON object instead of a bare
        // string.
        obj.put("ssoUrl",ssoUrl);
        return Result.ok(obj);
    }

    /**
     *  获取接口平台日志记录
     * @return
     */
    @ApiOperation(value = "获取接口平台日志记录", notes = "获取接口平台日志记录")
    @GetMapping(value = "/getSsoLogRecord")
    public Result<?> getSsoLogRecord(@RequestParam(name = "interfaceCode") String interfaceCode) {
        // Looks up the log record for the current tenant and the requested interfaceCode, which is
        // a required parameter.
        String ssoUrl = companyInterfaceConfigService.getSsoLogRecord(getTenantId(), interfaceCode);
        JSONObject obj = new JSONObject();
        // The result goes out under the same "ssoUrl" key as in getSsoUrl, so both endpoints
        // return the same response shape.
        obj.put("ssoUrl",ssoUrl);
        return Result.ok(obj);
    }
}
