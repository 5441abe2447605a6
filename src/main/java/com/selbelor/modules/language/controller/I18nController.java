/*
 * Exposes HTTP endpoints under /base/i18n for reading and maintaining translation entries that are
 * stored per account and language. The read endpoints build an I18n filter with a language and an
 * account (the system account 100000, the configured purchase account, the tenant, or one given by
 * the caller) and pass it to I18nService.findAllList, then either stream the JSON or return it.
 * The write endpoints check for key/language duplicates and then save or update I18n rows, or
 * write CompanyI18n overrides when the current tenant does not own the base row. add, edit,
 * editNew and translate then clear cached data for the tenant through delRedisData, and the first
 * three also call delI18Data for the key they touched.
 */
package com.selbelor.modules.language.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.excel.I18nExportServiceImpl;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.language.vo.I18nVO;
import com.selbelor.modules.system.entity.CompanyI18n;
import com.selbelor.modules.system.service.CompanyI18nService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.HtmlUtils;

/**
 * @Description: 国际化多语言配置
 */
@Tag(name = "国际化")
@RestController("languageI18nController")
@RequestMapping("/base/i18n")
public class I18nController extends BaseController<I18n, I18nService> {
    /**
     * Backs every I18n query, duplicate check, save, translation call and cache clearing in this
     * controller.
     */
    @Autowired
    private I18nService i18nService;
    
    /**
     * Stores per-company overrides (CompanyI18n) that edit and editValueByLanguage write when the
     * current tenant is not the owner of the system-level row.
     */
    @Autowired
    private CompanyI18nService companyI18nService;
    
    /**
     * Builds an HTML fragment with one "name : value<br>" line for each request header, then a
     * final line labelled iputil holding the address that IPUtils resolved; a null header value or
     * address is appended as the text "null".
     */
    @GetMapping("/noToken/getIp")
    public String getIp() {
        String ip = IPUtils.getIpAddr();
        Enumeration<String> headers = SpringContextUtils.getHttpServletRequest().getHeaderNames();
        HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
        StringBuilder result = new StringBuilder();
        while (headers.hasMoreElements()) {
            String header = headers.nextElement();
            System.out.println(header);
            String value = request.getHeader(header);
            // Names and values are HTML-escaped, so header content is not read as markup when the
            // fragment is rendered.
            result.append(HtmlUtils.htmlEscape(header))
                    .append(" : ")
                    .append(value == null ? null : HtmlUtils.htmlEscape(value))
                    .append("<br>");
        }
        result.append("iputil")
                .append(" : ")
                .append(ip == null ? null : HtmlUtils.htmlEscape(ip))
                .append("<br>");

        return result.toString();
    }

    /**
     * Writes the system-level dictionary for one language straight into the response body as UTF-8
     * JSON instead of returning it, with the account fixed to 100000.
     */
    @Operation(summary = "国际化-前端获取系统级数据",description = "国际化-前端获取系统级数据")
    @GetMapping("/noToken/getSysList/{language}")
    public void getI18nJson(@PathVariable("language") String language, HttpServletResponse response) throws IOException {
        I18n param = new I18n();
        param.setLanguage(language);
        param.setElsAccount("100000");
        JSONObject json = i18nService.findAllList(param);
        // Content type and encoding are set before the output stream is first obtained, so they
        // reach the response headers.
        response.setContentType("application/json");
        response.setCharacterEncoding("UTF-8");
        // try-with-resources closes the servlet output stream after the write and flush.
        try (OutputStream out = response.getOutputStream()) {
            out.write(json.toJSONString().getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            // If the write throws, an empty JSON object is written to the response's output stream
            // as a fallback body.
            response.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Runs the same system-level lookup as getI18nJson but returns the JSONObject instead of
     * streaming it.
     */
    public JSONObject getI18nJsonOld(@PathVariable("language") String language) {
        I18n param = new I18n();
        param.setLanguage(language);
        param.setElsAccount("100000");
        JSONObject json = i18nService.findAllList(param);
        return json;
    }

    /**
     * Same streaming as getI18nJson, but scoped to the account from
     * ConfigUtil.getPurchaseAccount() and guarded by the i18n#i18n:base permission.
     */
    @RequiresPermissions( "i18n#i18n:base")
    @Operation(summary = "国际化-前端获取当前登录企业级数据",description = "国际化-前端获取当前登录企业级数据")
    @GetMapping("/getCompanyList/{language}")
    public void getI18nJsonByCompany(@PathVariable("language") String language, HttpServletResponse response) throws IOException {
        I18n param = new I18n();
        param.setLanguage(language);
        param.setElsAccount(ConfigUtil.getPurchaseAccount());
        JSONObject json = i18nService.findAllList(param);
        response.setContentType("application/json");
        response.setCharacterEncoding("UTF-8");
        try (OutputStream out = response.getOutputStream()) {
            out.write(json.toJSONString().getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            response.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        }
    }
    /**
     * Like getI18nJsonByCompany, but the account comes from TenantContext rather than from
     * ConfigUtil, and the result is returned instead of streamed.
     */
    public JSONObject getI18nJsonByCompanyOld(@PathVariable("language") String language) {
        I18n param = new I18n();
        param.setLanguage(language);
        param.setElsAccount(TenantContext.getTenant());
        JSONObject json = i18nService.findAllList(param);
        return json;
    }

    /**
     * The caller chooses the account in the path; this method adds no check that busAccount
     * matches the tenant.
     */
    @RequiresPermissions( "i18n#i18n:base")
    @Operation(summary = "国际化-前端获取指定企业级数据",description = "国际化-前端获取企业级js")
    @GetMapping("/getI18nByBusAccount/{language}/{busAccount}")
    public JSONObject getI18nByBusAccount(@PathVariable("language") String language,@PathVariable("busAccount")String busAccount) {
        I18n param = new I18n();
        param.setLanguage(language);
        param.setElsAccount(busAccount);
        JSONObject json = i18nService.findAllList(param);
        return json;
    }
    
    
    @AutoLog("国际化-清除缓存")
    @Operation(summary = "国际化-清除缓存",description = "国际化-清除缓存")
    @GetMapping(value = "/delRedisData")
    @RequiresPermissions("i18n#I18n:delRedisData")
    public Result<?> delRedisData() {
        // Clears cached entries for the tenant id from BaseController; the success message is
        // looked up by key through I18nUtil.
        i18nService.delRedisData(getTenantId());
        return Result.ok(I18nUtil.translate("i18n_alert_tkLRW_b20577c3", "操作成功！"));
    }


    /**
     * 分页列表查询
     *
     * @param i18n
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @RequiresPermissions( "i18n#i18n:list")
    @Operation(summary = "国际化-系统级分页列表查询",description = "国际化-系统级分页列表查询")
    @GetMapping(value = "/syslist")
    public Result<?> querySysPageList(I18n i18n,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the filter from the bound entity fields plus every raw request
        // parameter; pageNo and pageSize default to 1 and 10.
        QueryWrapper<I18n> queryWrapper = QueryGenerator.initQueryWrapper(i18n, req.getParameterMap());
        Page<I18n> page = new Page<I18n>(pageNo, pageSize);
        //系统级国际化，数据插入100000
        queryWrapper.eq("els_account", "100000");
        // Because els_account is pinned to 100000 just before, only system-level rows are listed,
        // whatever account the request asked for.
        IPage<I18n> pageList = i18nService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param i18n
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @RequiresPermissions( "i18n#i18n:list")
    @Operation(summary = "分页列表查询",description = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "i18n")
    public Result<?> queryPageList(I18n i18n,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Unlike syslist, this method adds no account condition, and the wrapper goes to
        // finPagelist exactly as QueryGenerator built it.
        QueryWrapper<I18n> queryWrapper = QueryGenerator.initQueryWrapper(i18n, req.getParameterMap());
        Page<I18n> page = new Page<I18n>(pageNo, pageSize);
        IPage<I18n> pageList = i18nService.finPagelist(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询（各语言汇总）
     *
     * @param i18n
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询",description = "分页列表查询")
    @GetMapping(value = "/listAll")
    @RequiresPermissions( "i18n#i18n:list")
    @PermissionDataView(businessType = "i18n")
    public Result<?> queryPageListAll(I18nVO i18n,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Converts a 1-based page into a row offset: pageNo 3 with pageSize 10 gives fromIndex 20,
        // and pageNo 1, 0 or any negative value gives 0.
        i18n.setFromIndex(pageNo - 1 >= 0 ? (pageNo - 1) * pageSize : 0);
        i18n.setPageSize(pageSize);
        // The tenant overwrites any elsAccount the client sent, so the summary only covers the
        // current account.
        i18n.setElsAccount(TenantContext.getTenant());
        IPage<I18nVO> pageList = i18nService.finPagelistAll(i18n);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param i18n
     * @return
     */
    @SrmValidated
    @AutoLog(value = "国际化管理-添加", operateType = 2, logType = 2)
    @Operation(summary = "国际化-添加",description = "国际化-添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("i18n#I18n:add")
    @PermissionDataOpt(businessType = "i18n", beanClass = I18nService.class)
    public Result<?> add(@RequestBody I18n i18n) {
        //生成国际化key
        String i18nKey = i18nService.createI18nKey(i18n.getI18nValue(), i18n.getTranslateType());
        // The key the service derives from the value and translate type replaces any key sent in
        // the body.
        i18n.setI18nKey(i18nKey);
        // Language defaults to "zh" before the duplicate check, so the check and the saved row use
        // the same language.
        if (StrUtil.isBlank(i18n.getLanguage())) {
            i18n.setLanguage("zh");
        }
        // The duplicate check matches key and language across all accounts, because no elsAccount
        // condition is applied.
        List<I18n> list = i18nService.lambdaQuery().eq(I18n::getI18nKey, i18nKey).eq(I18n::getLanguage, i18n.getLanguage()).list();
        if (CollectionUtil.isNotEmpty(list)) {
            throw new ELSBootException("系统中已存在，请勿重复保存！");
        }
        i18nService.save(i18n);
        // delRedisData clears by tenant id, while delI18Data on the next line uses the elsAccount
        // taken from the request body.
        i18nService.delRedisData(getTenantId()); // 清除缓存
        i18nService.delI18Data(i18n.getElsAccount(), i18nKey);
        return Result.ok(I18nUtil.translate("i18n_alert_SuLRW_34dd402d", "添加成功！"));
    }

    /**
     * 编辑
     *
     * @param i18n
     * @return
     */
    @RequiresPermissions( "i18n#i18n:edit")
    @SrmValidated
    @AutoLog(value = "国际化管理-编辑", operateType = 3, logType = 2)
    @Operation(summary = "国际化-编辑",description = "国际化-编辑")
    @PostMapping(value = "/edit")
    @PermissionDataOpt(businessType = "i18n", beanClass = I18nService.class)
    public Result<?> edit(@RequestBody I18n i18n) {
        // Rejects the edit when any other row already has this key and language. The check is not
        // limited to the current account.
        List<I18n> list = i18nService.lambdaQuery().eq(I18n::getI18nKey, i18n.getI18nKey())
                .eq(I18n::getLanguage, i18n.getLanguage()).ne(I18n::getId, i18n.getId()).list();
        if (CollectionUtil.isNotEmpty(list)) {
            throw new ELSBootException("系统中已存在，请勿重复保存！");
        }
        // Edits are attributed to the tenant account, not to any elsAccount in the request body.
        String elsAccount = TenantContext.getTenant();
        I18n stored = i18nService.getById(i18n.getId());
        // If the row is missing or belongs to another account (for example a tenant editing a
        // system row), the change is stored as a CompanyI18n override and the base row stays
        // untouched; otherwise the base row is updated directly.
        if (stored == null || !elsAccount.equals(stored.getElsAccount())){
            String i18nId = i18n.getI18nId();
            CompanyI18n companyI18n = new CompanyI18n();
            companyI18n.setElsAccount(elsAccount);
            companyI18n.setI18nValue(i18n.getI18nValue());
            // The override points at the edited I18n row through its id.
            companyI18n.setI18nId(i18n.getId());
            // A blank i18nId in the body means no override exists yet, so one is inserted;
            // otherwise i18nId is used as the override's own primary key and that record is
            // updated.
            if (StrUtil.isBlank(i18nId)){
                companyI18nService.save(companyI18n);
            }else {
                companyI18n.setId(i18n.getI18nId());
                companyI18nService.updateById(companyI18n);
            }
        }else {
            // Pinning elsAccount to the tenant keeps the update from moving the row to a different
            // account.
            i18n.setElsAccount(elsAccount);
            i18nService.updateById(i18n);
        }

        i18nService.delRedisData(getTenantId()); // 清除缓存
        // Cache invalidation uses the tenant account and the key sent in the body.
        i18nService.delI18Data(elsAccount, i18n.getI18nKey());
        return Result.ok(I18nUtil.translate("i18n_alert_AtLRW_419d1d37", "编辑成功！"));
    }


    /**
     * 新编辑
     *
     * @param i18n
     * @return
     */
    @SrmValidated
    @AutoLog(value = "国际化管理-编辑", operateType = 3)
    @Operation(summary = "国际化-编辑",description = "国际化-编辑")
    @PostMapping(value = "/editNew")
    @RequiresPermissions( "i18n#I18n:editNew")
    public Result<?> editNew(@RequestBody I18nVO i18n) {

        //保存英文
        String i18nKey = i18n.getI18nKey();
        // Each of the six languages (en, fra, vie, de, spa, cht) is written only when its field is
        // non-blank, so a blank field leaves the stored value unchanged.
        if (!StrUtil.isBlank(i18n.getEnglish())) {
            editValueByLanguage(i18nKey, i18n.getEnglish(), "en");
        }
        //保存法语
        if (!StrUtil.isBlank(i18n.getFrench())) {
            editValueByLanguage(i18nKey, i18n.getFrench(), "fra");
        }
        //保存越南
        if (!StrUtil.isBlank(i18n.getVietnamese())) {
            editValueByLanguage(i18nKey, i18n.getVietnamese(), "vie");
        }
        //保存德国
        if (!StrUtil.isBlank(i18n.getGerman())) {
            editValueByLanguage(i18nKey, i18n.getGerman(), "de");
        }
        //保存西班牙
        if (!StrUtil.isBlank(i18n.getSpa())) {
            editValueByLanguage(i18nKey, i18n.getSpa(), "spa");
        }
        //保存繁体
        if (!StrUtil.isBlank(i18n.getTraditionalChinese())) {
            editValueByLanguage(i18nKey, i18n.getTraditionalChinese(), "cht");
        }
        i18nService.delRedisData(getTenantId()); // 清除缓存
        // The key cache is cleared for the elsAccount from the body, while the values were written
        // under the tenant account inside editValueByLanguage.
        i18nService.delI18Data(i18n.getElsAccount(), i18n.getI18nKey());
        return Result.ok("编辑成功!");
    }


    /**
     * Upserts one language's value for a key: a tenant other than 100000 writes a CompanyI18n
     * override on top of a system row, and the system account writes the I18n row itself.
     */
    private void editValueByLanguage(String key, String value, String language) {
        String elsAccount = TenantContext.getTenant();
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Audit user is formed as "<subAccount>_<realname>"; a null login user would throw here
        // before anything is written.
        String user = loginUser.getSubAccount() + "_" + loginUser.getRealname();

        if (!elsAccount.equals("100000")) {
            //查询系统级词条
            List<I18n> list = i18nService.lambdaQuery().eq(I18n::getI18nKey, key).eq(I18n::getElsAccount, "100000").eq(I18n::getLanguage, language).list();
            // Builds a candidate system row with a fresh IdWorker id, setting both the create and
            // update audit fields to the current user and time.
            I18n i18n1 = new I18n();
            i18n1.setId(IdWorker.getIdStr());
            i18n1.setI18nKey(key);
            i18n1.setElsAccount("100000");
            i18n1.setLanguage(language);
            i18n1.setI18nValue(value);
            i18n1.setCreateBy(user);
            i18n1.setCreateTime(DateUtils.getDate());
            i18n1.setUpdateBy(user);
            i18n1.setUpdateTime(DateUtils.getDate());

            CompanyI18n companyI18n = new CompanyI18n();
            companyI18n.setElsAccount(elsAccount);
            companyI18n.setI18nValue(value);
            // The override is linked to the candidate's id, which is only correct when the
            // candidate is actually saved.
            companyI18n.setI18nId(i18n1.getId());
            companyI18n.setI18nKey(key);
            companyI18n.setLanguage(language);
            // No system row exists yet, so both the system row and the tenant override are
            // inserted, each carrying the same value.
            if (list.isEmpty()) {
                i18nService.save(i18n1);
                companyI18nService.save(companyI18n);
            } else if (CollectionUtil.isNotEmpty(list)) {
                // A system row exists, so the tenant's override matching that row's id, key,
                // language and account is updated in place.
                boolean update = companyI18nService.lambdaUpdate().eq(CompanyI18n::getI18nId, list.get(0).getId())
                        .eq(CompanyI18n::getI18nKey, list.get(0).getI18nKey()).eq(CompanyI18n::getLanguage, language).eq(CompanyI18n::getElsAccount, elsAccount)
                        .set(CompanyI18n::getUpdateBy, user).set(CompanyI18n::getUpdateTime, DateUtils.getDate())
                        .set(CompanyI18n::getI18nValue, value).update();
                if (!update) {
                    // No override matched, so the override is relinked to the existing system
                    // row's id instead of the unsaved candidate's id before it is inserted.
                    companyI18n.setI18nId(list.get(0).getId());
                    companyI18nService.save(companyI18n);
                }
            }
        } else {
            // On the system account the update matches on key and language of the system account's
            // own rows.
            boolean update = i18nService.lambdaUpdate().set(I18n::getI18nValue, value)
                    .set(BaseEntity::getUpdateBy, user)
                    .set(BaseEntity::getUpdateTime, DateUtils.getDate())
                    .eq(I18n::getI18nKey, key).eq(I18n::getLanguage, language).eq(I18n::getElsAccount, elsAccount).update();
            // No system row matched key and language, so a new one is inserted under account
            // 100000 with full audit fields.
            if (!update) {
                I18n i18n1 = new I18n();
                i18n1.setId(IdWorker.getIdStr());
                i18n1.setI18nKey(key);
                i18n1.setElsAccount("100000");
                i18n1.setLanguage(language);
                i18n1.setI18nValue(value);
                i18n1.setCreateBy(user);
                i18n1.setCreateTime(DateUtils.getDate());
                i18n1.setUpdateBy(user);
                i18n1.setUpdateTime(DateUtils.getDate());
                i18nService.save(i18n1);
            }
        }
    }

    /**
     * 翻译
     *
     * @param to
     * @return
     */
    @AutoLog(value = "国际化管理-翻译", operateType = 3, logType = 2)
    @Operation(summary = "国际化-翻译",description = "国际化-翻译")
    @GetMapping(value = "/translateData")
    @RequiresPermissions( "i18n#I18n:translateData")
    public Result<?> translate(@RequestParam(name = "to", required = true) String to) {
        // Passes the target language code to translateZh and then clears the tenant's cached
        // entries.
        i18nService.translateZh(to);
        i18nService.delRedisData(getTenantId());
        return Result.ok(I18nUtil.translate("i18n_alert_AtLRW_419d1d37", "编辑成功！"));
    }

    /**
     * 全部翻译
     *
     * @return
     */
    @AutoLog(value = "国际化管理-翻译", operateType = 3, logType = 2)
    @Operation(summary = "国际化-翻译",description = "国际化-翻译")
    @GetMapping(value = "/translateAll")
    @RequiresPermissions( "i18n#I18n:translateAll")
    public Result<?> translateAll() {
        // Runs translation for the tenant id; this method makes no cache-clearing call of its own.
        i18nService.translateAll(getTenantId());
        return Result.ok(I18nUtil.translate("i18n_alert_vILRW_4c83bf5c", "翻译成功！"));
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @RequiresPermissions( "i18n#i18n:delete")
    @AutoLog(value = "国际化管理-通过id删除", operateType = 4, logType = 2)
    @Operation(summary = "国际化-通过id删除",description = "国际化-通过id删除")
    @GetMapping(value = "/delete")
    @PermissionDataOpt(businessType = "i18n", beanClass = I18nService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Deletes by primary key through removeById; this method adds no account condition.
        i18nService.removeById(id);
        return Result.ok(I18nUtil.translate("i18n__QGLRW_cb227f8e", "删除成功!"));
    }

    /**
     * 通过key删除
     *
     * @param i18nKey
     * @return
     */
    @AutoLog(value = "国际化管理-通过id删除", operateType = 4, logType = 2)
    @Operation(summary = "国际化-通过id删除",description = "国际化-通过id删除")
    @GetMapping(value = "/deleteWord")
    @RequiresPermissions( "i18n#I18n:deleteWord")
    public Result<?> deleteWord(@RequestParam(name = "i18nKey", required = true) String i18nKey) {
        // Deletes entries by key; which accounts and languages are affected is decided inside
        // removeByKey.
        i18nService.removeByKey(i18nKey);
        return Result.ok(I18nUtil.translate("i18n__QGLRW_cb227f8e", "删除成功!"));
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @RequiresPermissions( "i18n#i18n:queryById")
    @AutoLog(value = "国际化管理-通过id查询", operateType = 1, logType = 2)
    @Operation(summary = "国际化-通过id查询",description = "国际化-通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The lookup also requires els_account to equal the tenant, so a missing row or one owned
        // by another account, including a system row seen from a company tenant, returns ok with
        // null data.
        I18n i18n = i18nService.getOne(new QueryWrapper<I18n>().eq("id", id).eq("els_account", TenantContext.getTenant()));

        return Result.ok(i18n);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions( "i18n#I18n:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Delegates to BaseController.exportXls with I18nExportServiceImpl as the class that
        // produces the export.
        return super.exportXls(request, object, I18nExportServiceImpl.class);
    }

}
