/*
 * Exposes HTTP endpoints under /i18n for reading, editing, deleting and translating translation
 * entries. Entries live in two stores reached through I18nService and CompanyI18nService: rows
 * under account 100000, which editValueByLanguage treats as the platform level, and per-tenant
 * CompanyI18n overrides that point at an I18n row through their i18nId. The read endpoints build
 * an I18n filter from a language and an account and hand it to the service. add, edit and editNew
 * save rows and then call delRedisData and delI18Data so cached strings are rebuilt. The tenant
 * comes from TenantContext, and add and edit reject duplicate language-key pairs through
 * checkExist before writing.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.CompanyI18n;
import com.selbelor.modules.system.entity.I18n;
import com.selbelor.modules.system.mapper.I18nMapper;
import com.selbelor.modules.system.service.CheckService;
import com.selbelor.modules.system.service.CompanyI18nService;
import com.selbelor.modules.system.service.I18nService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.language.vo.I18nVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * @Description: 国际化
 */
@Api(tags = "国际化")
@RestController
@RequestMapping("/i18n")
public class I18nController extends BaseController<I18n, I18nService> {

    /**
     * Every I18nService call in this controller goes through this field.
     */
    @Autowired
    private I18nService i18nService;
    /**
     * Used only in queryKeysByArray, to look up an existing key by its value.
     */
    @Resource
    private I18nMapper i18nMapper;
    /**
     * Writes the tenant-level CompanyI18n overrides in edit and editValueByLanguage; each override
     * points at an I18n row through its i18nId.
     */
    @Autowired
    private CompanyI18nService companyI18nService;
    /**
     * Backs checkExist, the uniqueness check on language plus key.
     */
    @Autowired
    private CheckService checkService;


    /**
     * Returns plain text with <br> separators: each request header as "name : value", then the
     * address IPUtils resolves, under the label iputil.
     */
    @GetMapping("/noToken/getIp")
    public String getIp(){
        // IPUtils takes no argument, so it resolves the address from the current request by
        // itself; the value is appended after the header list.
        String iPAddress = IPUtils.getIpAddr();

        // Header names come from the current request, and the same request is fetched again on the
        // next line to read each value.
        Enumeration<String> headers = SpringContextUtils.getHttpServletRequest().getHeaderNames();
        HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
        StringBuilder result = new StringBuilder();
        while (headers.hasMoreElements()) {
            String header = headers.nextElement();
            // Each header name is also written to standard output, outside the logging framework.
            System.out.println(header);
            // A header Host with value h yields "Host : h<br>". A header sent several times shows
            // only its first value, because getHeader returns the first.
            result.append(header).append(" : ").append(request.getHeader(header)).append("<br>");
        }
        result.append("iputil").append(" : ").append(iPAddress).append("<br>");
        return result.toString();
    }


    /**
     * 国际化-前端获取系统级数据
     * @param language
     * @return
     */
    @ApiOperation(value = "国际化-前端获取系统级数据", notes = "国际化-前端获取系统级数据")
    @GetMapping(value = "/noToken/getSysList/{language}")
    public JSONObject getI18nJson(@PathVariable("language") String language) {
        // System-level strings are always read under account 100000, whatever tenant is logged in;
        // only the language comes from the path.
        I18n param = new I18n();
        param.setLanguage(language);
        param.setElsAccount("100000");
        // The service builds the JSON object from the language and account set above, and it is
        // returned unchanged.
        JSONObject json = i18nService.findAllList(param);
        return json;
    }

    /**
     * 国际化-前端获取当前登录企业级数据
     * @param language
     * @return
     */
    @ApiOperation(value = "国际化-前端获取当前登录企业级数据", notes = "国际化-前端获取当前登录企业级数据")
    @GetMapping(value = "/getCompanyList/{language}")
    public JSONObject getI18nJsonByCompany(@PathVariable("language") String language) {
        I18n param = new I18n();
        param.setLanguage(language);
        // Unlike getSysList, the account here is the logged-in tenant taken from TenantContext.
        param.setElsAccount(TenantContext.getTenant());
        JSONObject json = i18nService.findAllList(param);
        return json;
    }

    /**
     * 国际化-前端获取指定企业级数据
     * @param language
     * @param busAccount
     * @return
     */
    @ApiOperation(value = "国际化-前端获取指定企业级数据", notes = "国际化-前端获取企业级js")
    @GetMapping(value = "/getI18nByBusAccount/{language}/{busAccount}")
    public JSONObject getI18nByBusAccount(@PathVariable("language") String language,@PathVariable("busAccount") String busAccount) {
        I18n param = new I18n();
        param.setLanguage(language);
        // The account comes straight from the path rather than from TenantContext.
        param.setElsAccount(busAccount);
        JSONObject json = i18nService.findAllList(param);
        return json;
    }

     /**
      * 国际化-清除缓存
      * @return
      */
     @AutoLog("国际化-清除缓存")
     @ApiOperation(value = "国际化-清除缓存", notes = "国际化-清除缓存")
     @GetMapping(value = "/delRedisData")
     @RequiresPermissions("i18n:delRedisData")
     public Result<?> delRedisData(){
         // Clears the cached strings of the current tenant only, using the tenant id supplied by
         // BaseController.
         i18nService.delRedisData(getTenantId());
         return Result.ok(I18nUtil.translate("i18n_title_operationSuccess", "操作成功!"));
     }

     /**
      * 国际化-系统级分页列表查询
      * @param i18n
      * @param pageNo
      * @param pageSize
      * @param req
      * @return
      */
     @ApiOperation(value = "国际化-系统级分页列表查询", notes = "国际化-系统级分页列表查询")
    @GetMapping(value = "/syslist")
    public Result<?> querySysPageList(I18n i18n,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters built from the request parameters come first. The eq on els_account is ANDed
        // after them, so the page stays inside account 100000 even if the request names another
        // account.
        QueryWrapper<I18n> queryWrapper = QueryGenerator.initQueryWrapper(i18n, req.getParameterMap());
        // MyBatis-Plus pages are 1-based, so pageNo 1 with pageSize 10 returns the first ten rows.
        Page<I18n> page = new Page(pageNo, pageSize);
        queryWrapper.eq("els_account","100000");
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
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(I18n i18n,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Converts the 1-based page number into a row offset. pageNo 3 with pageSize 10 gives
        // (3-1)*10 = 20, and pageNo 0 or below gives 0, which falls back to the first page.
        i18n.setFromIndex(pageNo - 1 >= 0 ? (pageNo -1) * pageSize : 0);
        i18n.setPageSize(pageSize);
        // Overwrites any account the request sent, so the list is always the current tenant's.
        i18n.setElsAccount(TenantContext.getTenant());
        // The service receives the offset and page size inside the entity itself, not through a
        // Page object.
        IPage<I18n> pageList = i18nService.finPagelist(i18n);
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
     @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
     @GetMapping(value = "/listAll")
     public Result<?> queryPageListAll(I18nVO i18n,
                                    @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                    @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                    HttpServletRequest req) {
         // Uses the same offset rule as queryPageList; the I18nVO form is passed to
         // finPagelistAll, which returns I18nVO rows.
         i18n.setFromIndex(pageNo - 1 >= 0 ? (pageNo -1) * pageSize : 0);
         i18n.setPageSize(pageSize);
         i18n.setElsAccount(TenantContext.getTenant());
         IPage<I18nVO> pageList = i18nService.finPagelistAll(i18n);
         return Result.ok(pageList);
     }


    /**
     *   添加
     *
     * @param i18n
     * @return
     */
    @SrmValidated
    @AutoLog(value = "国际化管理-添加",operateType = 2, logType = 2)
    @ApiOperation(value = "国际化-添加", notes = "国际化-添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody I18n i18n) {
        // The key is generated from the value and translateType and replaces any key the client
        // sent. checkExist below depends on this key, so this step must run first.
        String i18nKey = i18nService.createI18nKey(i18n.getI18nValue(), i18n.getTranslateType());
        i18n.setI18nKey(i18nKey);
        // A null or empty language defaults to zh before the duplicate check, so a missing
        // language is checked as zh.
        if (StringUtils.isEmpty(i18n.getLanguage())){
            i18n.setLanguage("zh");
        }
        // Uniqueness is checked on language-key pairs: language zh with key k is checked as zh-k,
        // matching the concat expression in checkExist. Any reply other than success goes back as
        // the error message, and nothing is saved.
        String msg = checkExist(i18n.getId(), i18n.getLanguage()+"-"+i18n.getI18nKey());
        if (!"success".equals(msg)) {
            return Result.error(msg);
        }
        i18nService.save(i18n);
        // Both caches are cleared after the save: the tenant's cached set, and the single key
        // under the account carried in the request body.
        i18nService.delRedisData(getTenantId());
        i18nService.delI18Data(i18n.getElsAccount(),i18nKey);
        return Result.ok(I18nUtil.translate("i18n_alert_SuLRW_34dd402d", "添加成功！"));
    }
    
    /**
     *  编辑 
     *
     * @param i18n
     * @return
     */
    @RequiresPermissions("i18n#i18n:edit")
    @SrmValidated
    @AutoLog(value = "国际化管理-编辑",operateType = 3, logType = 2)
    @ApiOperation(value = "国际化-编辑", notes = "国际化-编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody I18n i18n) {
        // The duplicate check uses the language and key the client sent, because edit does not
        // regenerate the key as add does.
        String msg = checkExist(i18n.getId(), i18n.getLanguage()+"-"+i18n.getI18nKey());
        if (!"success".equals(msg)) {
            return Result.error(msg);
        }
        // TenantContext must hold a tenant here, since equals is called on this value below.
        String elsAccount= TenantContext.getTenant();
        I18n stored = i18nService.getById(i18n.getId());
        // A row that does not exist, or that belongs to another account, is never changed in
        // place. The tenant gets a CompanyI18n override instead, linked to the edited row's id.
        if(stored == null || !elsAccount.equals(stored.getElsAccount())){
            String i18nId = i18n.getI18nId();
            CompanyI18n companyI18n=new CompanyI18n();
            companyI18n.setElsAccount(elsAccount);
            companyI18n.setI18nValue(i18n.getI18nValue());
            companyI18n.setI18nId(i18n.getId());
            // In the request, i18nId holds the id of an existing override. When it is blank there
            // is no override yet, so one is inserted; otherwise that override row is updated by
            // its id.
            if(StrUtil.isBlank(i18nId)){
                companyI18nService.save(companyI18n);
            }else{
                companyI18n.setId(i18n.getI18nId());
                companyI18nService.updateById(companyI18n);
            }
        }else{
            // For the tenant's own row, the account is forced to the tenant before the update, so
            // the body cannot move the row to another account.
            i18n.setElsAccount(elsAccount);
            i18nService.updateById(i18n);
        }
        //此处需要删除缓存
        i18nService.delRedisData(getTenantId());
        // Unlike add, the per-key cache is cleared under the tenant account, not under the account
        // in the body.
        i18nService.delI18Data(elsAccount,i18n.getI18nKey());
        return Result.ok(I18nUtil.translate("i18n_alert_AtLRW_419d1d37", "编辑成功！"));
    }
    
    /**
     *  编辑 
     *
     * @param i18n
     * @return
     */
    @AutoLog(value = "国际化-编辑",operateType = 3)
    @ApiOperation(value = "国际化-编辑", notes = "国际化-编辑")
    @PostMapping(value = "/editNew")
    public Result<?> editNew(@RequestBody I18nVO i18n){
        // Each non-empty translation is written separately through editValueByLanguage, using the
        // codes en, fra, vie, de and cht. A null or empty field leaves that language untouched.
        String i18nKey = i18n.getI18nKey();
        if(!StringUtils.isEmpty(i18n.getEnglish())){
            editValueByLanguage(i18nKey, i18n.getEnglish(),"en");
        }
        if(!StringUtils.isEmpty(i18n.getFrench())){
            editValueByLanguage(i18nKey, i18n.getFrench(),"fra");
        }
        if(!StringUtils.isEmpty(i18n.getVietnamese())){
            editValueByLanguage(i18nKey, i18n.getVietnamese(),"vie");
        }
        if(!StringUtils.isEmpty(i18n.getGerman())){
            editValueByLanguage(i18nKey, i18n.getGerman(),"de");
        }
        if(!StringUtils.isEmpty(i18n.getTraditionalChinese())){
            editValueByLanguage(i18nKey, i18n.getTraditionalChinese(),"cht");
        }
        i18nService.delRedisData(getTenantId());
        // The per-key cache is cleared under the account sent in the body, while the writes above
        // use the tenant from TenantContext.
        i18nService.delI18Data(i18n.getElsAccount(),i18n.getI18nKey());
        return Result.ok(I18nUtil.translate("i18n_alert_AtLR_3bec430a", "编辑成功!"));
    }

     /**
      * Writes one translation for one key and language. A tenant other than 100000 stores its
      * value as a CompanyI18n override, and also creates the platform row when none exists yet.
      * The platform account instead updates or inserts the platform row itself.
      */
     private void editValueByLanguage(String key, String value, String language) {
        String elsAccount = TenantContext.getTenant();
        LoginUser loginUser = SysUtil.getLoginUser();
        // The audit user is stored as subAccount_realname. A login user must be present, since
        // getSubAccount is called on it.
        String user = loginUser.getSubAccount() + "_" + loginUser.getRealname();
        // 如果当前登陆用户为 平台  直接更新
        if(!elsAccount.equals("100000")){
            // 先判断平台企业中 是否存在这样的键值对
            // 如果存在，则更新语料
            //如不存在，则更新平台级值，并在企业级中插入一条企业级语料
            List<I18n> list = i18nService.lambdaQuery()
                    .eq(I18n::getI18nKey, key)
                    .eq(I18n::getElsAccount, "100000")
                    .eq(I18n::getLanguage,language)
                    .list();
            // The platform row reuses the id of the first match, or gets a fresh IdWorker id. The
            // override built below points at that id, so both inserts share it.
            I18n i18n1 = new I18n();
            i18n1.setId(list.isEmpty() ? IdWorker.getIdStr() : list.get(0).getId());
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
            companyI18n.setI18nId(i18n1.getId());
            companyI18n.setI18nKey(key);
            companyI18n.setLanguage(language);
            // With no platform row yet, both the platform row and the override are inserted, so
            // this tenant's text also becomes the platform value. When a platform row exists, only
            // the override is touched and the platform value stays as it was.
            if(list.isEmpty()){
                i18nService.save(i18n1);
                companyI18nService.save(companyI18n);
            }else {
                // The override is matched on platform id, key, language and tenant, and update()
                // reports whether any row changed.
                boolean update = companyI18nService.lambdaUpdate()
                        .eq(CompanyI18n::getI18nId, list.get(0).getId())
                        .eq(CompanyI18n::getI18nKey, list.get(0).getI18nKey())
                        .eq(CompanyI18n::getLanguage, language)
                        .eq(CompanyI18n::getElsAccount, elsAccount)
                        .set(CompanyI18n::getUpdateBy, user)
                        .set(CompanyI18n::getUpdateTime, DateUtils.getDate())
                        .set(CompanyI18n::getI18nValue, value).update();
                // No override matched, so one is inserted with the values built above.
                if(!update){
                    companyI18nService.save(companyI18n);
                }
            }
        }else {
            // Platform branch: every row with this key and language under the platform account
            // gets the new value.
            boolean update = i18nService.lambdaUpdate()
                    .set(I18n::getI18nValue, value)
                    .set(I18n::getUpdateBy, user)
                    .set(I18n::getUpdateTime, DateUtils.getDate())
                    .eq(I18n::getI18nKey, key)
                    .eq(I18n::getLanguage, language)
                    .eq(I18n::getElsAccount, elsAccount)
                    .update();
            // If nothing was updated, the key has no row in this language yet, so a new platform
            // row is inserted with a fresh id.
            if(!update){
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
      * 国际化-翻译
      *
      * @param to
      * @return
      */
    @AutoLog(value = "国际化-翻译",operateType = 3, logType = 2)
    @ApiOperation(value = "国际化-翻译", notes = "国际化-翻译")
    @GetMapping(value = "/translateData")
    public Result<?> translate(@RequestParam(name = "to",required = true) String to) {
        // The service handles the language named by to. Afterwards only the tenant's cached set is
        // cleared, not the per-key cache.
        i18nService.translateZh(to);
        //此处需要删除缓存
        i18nService.delRedisData(getTenantId());
        return Result.ok(I18nUtil.translate("i18n_alert_AtLR_3bec430a", "编辑成功!"));
    }

    /**
     * 国际化-翻译
     *
     * @return
     */
    @AutoLog(value = "国际化管理-翻译",operateType = 3, logType = 2)
    @ApiOperation(value = "国际化-翻译", notes = "国际化-翻译")
    @GetMapping(value = "/translateAll")
    public Result<?> translateAll() {
        // Runs for the current tenant, and unlike translateData this controller clears no cache
        // after it.
        i18nService.translateAll(getTenantId());
        return Result.ok(I18nUtil.translate("i18n_alert_vILRW_4c82c07c", "翻译成功!"));
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @RequiresPermissions("i18n#i18n:delete")
    @AutoLog(value = "国际化管理-通过id删除",operateType=4, logType = 2)
    @ApiOperation(value = "国际化-通过id删除", notes = "国际化-通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Removes the row by id and clears no cache here.
        i18nService.removeById(id);
        return Result.ok(I18nUtil.translate("i18n_alert_deleteSuccess", "删除成功!"));
    }

    /**
     * 通过i18nKey删除
     *
     * @param i18nKey
     * @return
     */
    @RequiresPermissions("i18n#i18n:delete")
    @AutoLog(value = "国际化-通过i18nKey删除",operateType=4, logType = 2)
    @ApiOperation(value = "国际化-通过i18nKey删除", notes = "国际化-通过i18nKey删除")
    @GetMapping(value = "/deleteWord")
    public Result<?> deleteWord(@RequestParam(name = "i18nKey", required = true) String i18nKey) {
        // Deletion by key is left to removeByKey, and the reply text is fixed rather than
        // translated through I18nUtil.
        i18nService.removeByKey(i18nKey);
        return Result.ok("删除成功!");
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @RequiresPermissions("i18n#i18n:delete")
    @AutoLog(value = "国际化-批量删除",operateType=4, logType = 2)
    @ApiOperation(value = "国际化-批量删除", notes = "国际化-批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // ids is comma-separated, so a,b,c gives three ids.
        List<String> idList = Arrays.asList(ids.split(","));
        i18nService.removeByIds(idList);
        return Result.ok(I18nUtil.translate("i18n_alert_zRQGLRW_be909ad8", "批量删除成功！"));
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "国际化-通过id查询",operateType= 1, logType = 2)
    @ApiOperation(value = "国际化-通过id查询", notes = "国际化-通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // getById returns null for an unknown id, and that null is sent back inside a successful
        // Result.
        I18n i18n = i18nService.getById(id);
        return Result.ok(i18n);
    }


    /**
     * 查询
     *
     * @param dataId
     * @param value
     * @return
     */
    private String checkExist(String dataId, String value) {
        // Callers treat the exact string success as passing and any other reply as the error text
        // to return.
        return checkService.checkExist(dataId, "els_i18n", "concat(language,'-',i18n_key)", value);
    }

    /**
     * 批量查询i18nKey
     *
     * @param valueList
     * @return
     */
    @PostMapping("/queryKeysByArray")
    public Result<?> queryKeysByArray(@RequestBody List<String> valueList) {
        Map<String, String> map = new HashMap<>();
        // An empty list is rejected with ELSBootException before any lookup.
        if(valueList.size() == 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VVSMWWWRjsWLV_3b950eab", "请求获取key值的参数为空"));
        }
        for (String value : valueList) {
            // The lookup searches only among keys of translate type field.
            String key = i18nMapper.findKeyByValue(value, "field");
            if(StrUtil.isBlank(key)){
                // A value with no key gets a generated key and is stored at once as a zh row under
                // account 100000, with a fixed admin creator and the same timestamp for create and
                // update.
                key = i18nService.createI18nKey(value, "field");
                // 将新生成的key 及对应的value 自动入库
                I18n i18n = new I18n();
                i18n.setI18nKey(key);
                i18n.setI18nValue(value);
                i18n.setLanguage("zh");
                i18n.setElsAccount("100000");
                i18n.setDeleted(CommonConstant.STATUS_NO);
                Date date = new Date();
                String admin = "admin" + "_" + "管理员";
                i18n.setCreateBy(admin);
                i18n.setCreateTime(date);
                i18n.setUpdateBy(admin);
                i18n.setUpdateTime(date);
                i18nService.save(i18n);
            }
            // Keys are mapped from the input value, so duplicate values in the list collapse to
            // one entry, and the HashMap keeps no input order.
            map.put(value,key);
        }
        return Result.ok(map);
    }




}
