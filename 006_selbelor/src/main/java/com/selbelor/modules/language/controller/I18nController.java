/*
 * Serves the /base/i18n REST endpoints that manage translation entries. They cover paged listing,
 * add, edit, delete, fetching one entry with its items, machine translation, cache clearing and
 * Excel export, plus two /noToken endpoints for the language list and per-language data. Each
 * endpoint hands the work to I18nService in one call; only queryById also uses I18nItemService to
 * attach the entry's item rows. Success replies pass a message key and Chinese text through
 * I18nUtil.translate rather than returning fixed strings. The controller keeps no state of its own
 * beyond the two injected services.
 */
package com.selbelor.modules.language.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.DictUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.DictItemDTO;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.entity.I18nItem;
import com.selbelor.modules.language.excel.I18nExportServiceImpl;
import com.selbelor.modules.language.service.I18nItemService;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.language.vo.I18nVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * 国际化
 */
@Tag(name = "国际化")
@RestController
@RequestMapping("/base/i18n")
public class I18nController extends BaseController<I18n, I18nService> {
    /**
     * Service behind every endpoint here, from paging to the per-language JSON returned by
     * getI18nList.
     */
    @Autowired
    private I18nService i18nService;

    /**
     * Used only by queryById to load the item rows belonging to one entry.
     */
    @Autowired
    private I18nItemService i18nItemService;

    /**
     * 分页列表查询
     *
     * @param i18n
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("i18n#i18n:list")
    public Result<?> queryPageList(I18n i18n, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from the fields bound onto the i18n argument together with the
        // full request parameter map, which also contains pageNo and pageSize when the client
        // sends them.
        QueryWrapper<I18n> queryWrapper = QueryGenerator.initQueryWrapper(i18n, req.getParameterMap());
        // MyBatis-Plus pages are 1-based: with the defaults a request returns rows 1 to 10, and
        // pageNo=3 with pageSize=20 returns rows 41 to 60.
        Page<I18n> page = new Page<I18n>(pageNo, pageSize);
        IPage<I18n> pageList = i18nService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 国际化-清除缓存
     *
     * @return
     */
    @AutoLog("国际化-清除缓存")
    @Operation(summary = "国际化-清除缓存", description = "国际化-清除缓存")
    @GetMapping(value = "/delRedisData")
    @RequiresPermissions("i18n#I18n:delRedisData")
    public Result<?> delRedisData() {
        // Only the service call does the clearing; the endpoint takes no input, so each call
        // clears whatever the service holds.
        i18nService.delRedisData();
        // The reply text is looked up by key, with the Chinese text given next to it.
        return Result.ok(I18nUtil.translate("i18n_alert_tkLRW_b20577c3", "操作成功！"));
    }

    /**
     * 添加
     *
     * @param i18n
     * @return
     */
    @SrmValidated
    @AutoLog(value = "国际化管理-添加", logType = 2, operateType = 2)
    @Operation(summary = "国际化-添加", description = "国际化-添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("i18n#I18n:add")
    public Result<?> add(@RequestBody I18n i18n) {
        // The whole request body becomes the new entry and is passed unchanged to addI18n.
        i18nService.addI18n(i18n);
        return Result.ok(I18nUtil.translate("i18n_alert_SuLRW_34dd402d", "添加成功！"));
    }

    /**
     * 编辑
     *
     * @param i18nVO
     * @return
     */
    @RequiresPermissions("i18n#i18n:edit")
    @AutoLog(value = "国际化管理-编辑", logType = 2, operateType = 3)
    @Operation(summary = "国际化-编辑", description = "国际化-编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody I18nVO i18nVO) {
        // The VO carries an item list as well as the entry's own fields, so one call hands the
        // service both the entry and its items.
        i18nService.updateI18n(i18nVO);
        return Result.ok(I18nUtil.translate("i18n_alert_AtLRW_419d1d37", "编辑成功！"));
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @RequiresPermissions("i18n#i18n:delete")
    @AutoLog(value = "国际化管理-通过id删除", logType = 2, operateType = 4)
    @Operation(summary = "国际化-通过id删除", description = "国际化-通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Spring rejects a request without id before this line runs, because the parameter is
        // required.
        i18nService.deleteMain(id);
        return Result.ok(I18nUtil.translate("i18n__QGLRW_cb227f8e", "删除成功!"));
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @RequiresPermissions("i18n#i18n:queryById")
    @Operation(summary = "国际化-通过id查询", description = "国际化-通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The reply object is built from two reads: the entry itself, then its items looked up by
        // the same id.
        I18nVO i18nVO = new I18nVO();
        I18n i18n = i18nService.getById(id);
        // Copies the entry's matching properties onto the VO; an id with no entry gives a null
        // source, which copyProperties rejects with an exception instead of returning an empty VO.
        BeanUtils.copyProperties(i18n, i18nVO);
        List<I18nItem> i18nItemList = i18nItemService.selectByMainId(id);
        // Attaches the item rows, so one reply holds what edit later receives back as an I18nVO.
        i18nVO.setI18nItemList(i18nItemList);
        return Result.ok(i18nVO);
    }

    /**
     * Machine-translates into the language given by the required to parameter; the reply reuses
     * the edit success message.
     */
    @AutoLog(value = "国际化管理-翻译", logType = 2, operateType = 3)
    @Operation(summary = "国际化-翻译", description = "国际化-翻译")
    @GetMapping(value = "/translateData")
    @RequiresPermissions("i18n#I18n:translateData")
    public Result<?> translate(@RequestParam(name = "to", required = true) String to) {
        i18nService.translateZh(to);
        return Result.ok(I18nUtil.translate("i18n_alert_AtLRW_419d1d37", "编辑成功！"));
    }

    /**
     * Runs translation without a target language argument and is guarded by the same permission as
     * translateData.
     */
    @AutoLog(value = "国际化管理-一键翻译", logType = 2, operateType = 3)
    @Operation(summary = "国际化-一键翻译", description = "国际化-一键翻译")
    @GetMapping(value = "/translateAll")
    @RequiresPermissions("i18n#I18n:translateData")
    public Result<?> translateAll() {
        i18nService.translateAll();
        return Result.ok(I18nUtil.translate("i18n_alert_AtLRW_419d1d37", "编辑成功！"));
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("i18n#I18n:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export is done by the base controller, with I18nExportServiceImpl choosing what goes
        // into the sheet.
        return super.exportXls(request, object, I18nExportServiceImpl.class);
    }

    /**
     * 国际化-获取语言列表
     *
     * @return
     */
    @Operation(summary = "国际化-获取语言列表", description = "国际化-获取语言列表")
    @GetMapping(value = "/noToken/getLanguageList")
    public Result<?> getLanguageList() {
        // Under /noToken, so it reads the dictionary with code language, scoped by
        // ConfigUtil.getPurchaseAccount().
        List<DictItemDTO> dictList = DictUtil.getItemListByCode("language", ConfigUtil.getPurchaseAccount());
        List<JSONObject> resultList = new ArrayList<>();
        // Each dictionary item becomes one option; item value en with text English gives {value:
        // en, label: English, title: English}. An empty dictionary gives an empty list.
        for (DictItemDTO item : dictList) {
            JSONObject obj = new JSONObject();
            obj.put("value", item.getItemValue());
            obj.put("label", item.getItemText());
            obj.put("title", item.getItemText());
            resultList.add(obj);
        }
        return Result.ok(resultList);
    }

    /**
     * 国际化-前端获取国际化数据
     *
     * @return
     */
    @Operation(summary = "国际化-前端获取国际化数据", description = "国际化-前端获取国际化数据")
    @GetMapping(value = "/noToken/getI18nList/{language}")
    public Result<?> getI18nList(@PathVariable("language") String language) {
        // Returns whatever the service builds for the language taken from the path, for example
        // /noToken/getI18nList/en.
        return Result.ok(i18nService.getI18nJson(language));
    }

}
