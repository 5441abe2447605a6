/*
 * Serves translation entries (rows holding a language, a key and a value) under /base/i18n, for
 * reading, paging, editing and machine translation. The account "100000" stands for the
 * system-level data, and TenantContext supplies the logged-in company's account. Reads go through
 * i18nService.findAllList. Writes change system rows in the I18n table, or store company-level
 * values as CompanyI18n rows that point back to an I18n row. Before add and edit, a language-key
 * pair is checked for uniqueness through checkExist. The add, edit, editNew and translateData
 * endpoints end by calling delRedisData.
 */
package com.selbelor.modules.language.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.language.vo.I18nVO;
import com.selbelor.modules.system.entity.CompanyI18n;
import com.selbelor.modules.system.service.CheckService;
import com.selbelor.modules.system.service.CompanyI18nService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.HtmlUtils;

/**
 * 国际化
 *
 */
@Api(tags="国际化")
@RestController
@RequestMapping("/base/i18n")
public class I18nController extends BaseController<I18n, I18nService> {
    @Autowired
    private I18nService i18nService;
    /**
     * Stores company-level values, each linked by i18nId to the I18n row it replaces for that
     * company.
     */
    @Autowired
    private CompanyI18nService companyI18nService;
    /**
     * Used only by checkExist, to test that a language-key pair is unique.
     */
    @Autowired
    private CheckService checkService;
    
    // 返回请求头及解析出的客户端IP
    @GetMapping("/noToken/getIp")
    public String getIp(){
        String ip = IPUtils.getIpAddr();
        // The header names and the request come from the same current request, looked up twice
        // through SpringContextUtils.
        Enumeration<String> headers = SpringContextUtils.getHttpServletRequest().getHeaderNames();
        HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
        StringBuilder result = new StringBuilder();
        while (headers.hasMoreElements()) {
            String header = headers.nextElement();
            System.out.println(header);
            // Each header name and value is HTML-escaped, so the text can be shown as HTML lines
            // joined with <br>; each name is also printed to standard output.
            result.append(htmlText(header)).append(" : ").append(htmlText(request.getHeader(header))).append("<br>");
        }
        // The IP address that IPUtils resolves is added last, after all raw headers, so the two
        // can be compared.
        result.append("iputil").append(" : ").append(htmlText(ip)).append("<br>");
        return result.toString();
    }

    private static String htmlText(String value) {
        // String.valueOf turns a null header value into the text "null" before escaping, so a
        // missing header never reaches htmlEscape as null.
        return HtmlUtils.htmlEscape(String.valueOf(value));
    }

    /**
     * 根据语言获取国际化数据
     *
     * @return
     */
    @ApiOperation(value="国际化-前端获取系统级数据", notes="国际化-前端获取系统级数据")
    @GetMapping(value = "/noToken/getSysList/{language}")
    public JSONObject getI18nJson(@PathVariable("language") String language) {
        I18n param = new I18n();
        param.setLanguage(language);
        // The account is fixed to the system-level account "100000", not taken from the tenant.
        param.setElsAccount("100000");
        JSONObject json = i18nService.findAllList(param);
        return json;
    }

    /**
     * 根据语言获取国际化数据
     *
     * @return
     */
    @ApiOperation(value="国际化-前端获取当前登录企业级数据", notes="国际化-前端获取当前登录企业级数据")
    @GetMapping(value = "/getCompanyList/{language}")
    public JSONObject getI18nJsonByCompany(@PathVariable("language") String language) {
        I18n param = new I18n();
        param.setLanguage(language);
        // The tenant account limits the result to the data of the logged-in company.
        param.setElsAccount(TenantContext.getTenant());
        JSONObject json = i18nService.findAllList(param);
        return json;
    }

    /**
     * 根据语言获取国际化数据
     *
     * @return
     */
    @ApiOperation(value="国际化-前端获取指定企业级数据", notes="国际化-前端获取企业级js")
    @GetMapping(value = "/getI18nByBusAccount/{language}/{busAccount}")
    public JSONObject getI18nByBusAccount(@PathVariable("language") String language, @PathVariable("busAccount") String busAccount) {
        I18n param = new I18n();
        param.setLanguage(language);
        // The account comes from the path, so the caller chooses which company's data is returned.
        param.setElsAccount(busAccount);
        JSONObject json = i18nService.findAllList(param);
        return json;
    }



    /**
     * 清除全局缓存
     *
     * @return
     */
    @ApiOperation(value="国际化-清除缓存", notes="国际化-清除缓存")
    @GetMapping(value = "/delRedisData")
    public Result<?> delRedisData() {
      // Only clears the cached data held by the service; no rows are changed.
      i18nService.delRedisData();
      return Result.ok("操作成功！");
    }







    /**
   * 国际化-系统级分页列表查询
   *
   * @param i18n
   * @param pageNo
   * @param pageSize
   * @param req
   * @return
   */
  @ApiOperation(value="国际化-系统级分页列表查询", notes="国际化-系统级分页列表查询")
  @GetMapping(value = "/syslist")
    public Result<?> querySysPageList(I18n i18n, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                    @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // QueryGenerator builds the conditions from the entity fields and the request parameters.
        QueryWrapper<I18n> queryWrapper = QueryGenerator.initQueryWrapper(i18n, req.getParameterMap());
        Page<I18n> page = new Page<I18n>(pageNo, pageSize);
        // Added after the generated conditions, so only system rows are returned, whatever filters
        // the client sends.
        queryWrapper.eq("els_account", "100000");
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
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(I18n i18n, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // The offset is computed here instead of with a Page object: pageNo 3 with pageSize 10
        // gives fromIndex 20, and a pageNo of 0 or less gives 0.
        i18n.setFromIndex(pageNo - 1 >= 0 ? (pageNo - 1) * pageSize : 0);
        i18n.setPageSize(pageSize);
        // The tenant replaces any elsAccount sent by the client.
        i18n.setElsAccount(TenantContext.getTenant());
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
  @ApiOperation(value="分页列表查询", notes="分页列表查询")
  @GetMapping(value = "/listAll")
  public Result<?> queryPageListAll(I18nVO i18n, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
    // Same offset rule as queryPageList: pageNo 2 with pageSize 10 gives fromIndex 10, and a
    // pageNo of 0 or less gives 0.
    i18n.setFromIndex(pageNo - 1 >= 0 ? (pageNo - 1) * pageSize : 0);
    i18n.setPageSize(pageSize);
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
    @AutoLog(value = "国际化-添加", logType = 2, operateType = 2)
    @ApiOperation(value="国际化-添加", notes="国际化-添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody I18n i18n) {
      // The key is generated from the value and the translate type, and replaces any key sent in
      // the body.
      String i18nKey = i18nService.createI18nKey(i18n.getI18nValue(),i18n.getTranslateType());
      i18n.setI18nKey(i18nKey);
      if(StringUtils.isEmpty(i18n.getLanguage())){
        // With no language given, the entry is stored as Chinese ("zh").
        i18n.setLanguage("zh");
      }
        // The language and the generated key are joined as "language-key", for example "zh-abc",
        // to match the expression that checkExist compares in els_i18n.
        String msg = checkExist(i18n.getId(),i18n.getLanguage() + "-" + i18n.getI18nKey());
        // checkService returns "success" when there is no conflict; any other text is sent back as
        // the error message.
        if (!"success".equals(msg)) {
            return Result.error(msg);
        }
        i18nService.save(i18n);
        // Runs after save with the single saved row, so the service gets a row that already has
        // its id and key.
        i18nService.insertOtherI18n(Arrays.asList(i18n));
        //删除缓存
        i18nService.delRedisData();
        return Result.ok("添加成功！");
    }

    /**
     * 编辑
     *
     * @param i18n
     * @return
     */
    @AutoLog(value = "国际化-编辑", logType = 2, operateType = 3)
    @ApiOperation(value="国际化-编辑", notes="国际化-编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody I18n i18n) {
        // Unlike add, the key from the body is checked as it is sent and is not generated again.
        String msg = checkExist(i18n.getId(),i18n.getLanguage() + "-" + i18n.getI18nKey());
        if (!"success".equals(msg)) {
            return Result.error(msg);
        }
        String elsAccount = TenantContext.getTenant();
        // When the tenant does not own the row, the change is kept as a company-level value, and
        // the shared row stays as it is.
        if(!elsAccount.equals(i18n.getElsAccount())){
            String i18nId = i18n.getI18nId();
            CompanyI18n companyI18n = new CompanyI18n();
            companyI18n.setElsAccount(elsAccount);
            companyI18n.setI18nValue(i18n.getI18nValue());
            companyI18n.setI18nId(i18n.getId());
            // 新增
            if(StrUtil.isBlank(i18nId)){
                companyI18nService.save(companyI18n);
            // 修改
            }else{
                companyI18n.setId(i18n.getI18nId());
                companyI18nService.updateById(companyI18n);
            }
        }else{
            // The owning account changes the row itself.
            i18nService.updateById(i18n);
        }
        //删除缓存
        i18nService.delRedisData();
        return Result.ok("编辑成功!");
    }


  /**
   * 增加 修改多语言文本信息 不修改中文
   *
   * @param i18n
   * @return
   */
  @AutoLog(value = "国际化-编辑", operateType = 3)
  @ApiOperation(value="国际化-编辑", notes="国际化-编辑")
  @PostMapping(value = "/editNew")
  public Result<?> editNew(@RequestBody I18nVO i18n) {
    String i18nKey = i18n.getI18nKey();
    // Each non-empty language field is written under the same key, in the order en, fra, vie, de,
    // cht; empty fields are skipped, and Chinese is never changed here.
    if(!StringUtils.isEmpty(i18n.getEnglish())){
      editValueByLanguage(i18nKey, i18n.getEnglish(), "en");
    }
    if(!StringUtils.isEmpty(i18n.getFrench())){
      editValueByLanguage(i18nKey, i18n.getFrench(), "fra");
    }
    if(!StringUtils.isEmpty(i18n.getVietnamese())){
      editValueByLanguage(i18nKey, i18n.getVietnamese(), "vie");
    }
    if(!StringUtils.isEmpty(i18n.getGerman())){
      editValueByLanguage(i18nKey, i18n.getGerman(), "de");
    }
    if(!StringUtils.isEmpty(i18n.getTraditionalChinese())){
      editValueByLanguage(i18nKey, i18n.getTraditionalChinese(), "cht");
    }
    //删除缓存
    i18nService.delRedisData();
    return Result.ok("编辑成功!");
  }

  private void editValueByLanguage(String key,String value,String language) {
    //修改数据
    String elsAccount = TenantContext.getTenant();
    LoginUser loginUser = SysUtil.getLoginUser();
    // The audit name joins the sub-account and the real name, for example "u01_Li".
    String user = loginUser.getSubAccount() + "_" + loginUser.getRealname();
    //如果是企业级修改
    if(!elsAccount.equals("100000")){
      //先查询系统级
      List<I18n> list = i18nService.lambdaQuery().eq(I18n::getI18nKey, key)
          .eq(I18n::getElsAccount, "100000")
          .eq(I18n::getLanguage, language)
          .list();

      //封装系统级数据
      I18n i18n1 = new I18n();
      // A new system row is prepared with a fresh id, but it is saved only when no system row
      // exists for the key and language.
      i18n1.setId(IdWorker.getIdStr());
      i18n1.setI18nKey(key);
      i18n1.setElsAccount("100000");
      i18n1.setLanguage(language);
      i18n1.setI18nValue(value);
      i18n1.setCreateBy(user);
      i18n1.setCreateTime(DateUtils.getDate());
      i18n1.setUpdateBy(user);
      i18n1.setUpdateTime(DateUtils.getDate());

      //企业级数据
      CompanyI18n companyI18n = new CompanyI18n();
      companyI18n.setElsAccount(elsAccount);
      companyI18n.setI18nValue(value);
      // The company value points at the new system row's id; this is changed to the existing row's
      // id if a system row is found.
      companyI18n.setI18nId(i18n1.getId());
      companyI18n.setI18nKey(key);
      companyI18n.setLanguage(language);

      //如果系统级未查找到数据，则新增
      if(list.isEmpty()){
        //系统级
        i18nService.save(i18n1);
        //企业级
        companyI18nService.save(companyI18n);
      }else{
        //修改企业级数据
        boolean update = companyI18nService.lambdaUpdate()
            .eq(CompanyI18n::getI18nId, list.get(0).getId())
            .eq(CompanyI18n::getI18nKey, list.get(0).getI18nKey())
            .eq(CompanyI18n::getLanguage, language)
            .eq(CompanyI18n::getI18nId, list.get(0).getId())
            .eq(CompanyI18n::getElsAccount, elsAccount)
            .set(CompanyI18n::getUpdateBy, user)
            .set(CompanyI18n::getUpdateTime, DateUtils.getDate())
            .set(CompanyI18n::getI18nValue, value).update();
        //如果修改不到企业级数据，则新增企业级数据
        if(!update){
          // The link is set to the existing system row, so no new system row is created in this
          // branch.
          companyI18n.setI18nId(list.get(0).getId());
          companyI18nService.save(companyI18n);
        }
      }

    }else{
      //如果是系统级修改
      boolean update = i18nService.lambdaUpdate().set(I18n::getI18nValue, value)
          .set(I18n::getUpdateBy, user)
          .set(I18n::getUpdateTime, DateUtils.getDate())
          .eq(I18n::getI18nKey, key)
          .eq(I18n::getLanguage, language)
          .update();
      //如果修改不到数据，则新增
      if(!update){
        // When nothing matched, the key does not yet exist for this language, so a system row
        // under "100000" is created.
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
    @AutoLog(value = "国际化-翻译", logType = 2, operateType = 3)
    @ApiOperation(value="国际化-翻译", notes="国际化-翻译")
    @GetMapping(value = "/translateData")
    public Result<?> translate(@RequestParam(name="to",required=true) String to) {
      // The service translates the data into the target language given by "to"; the cache is
      // cleared afterwards so that the new text can be read.
      i18nService.translateZh(to);
        //删除缓存
        i18nService.delRedisData();
        return Result.ok("编辑成功!");
    }

  /**
   * 国际化-翻译
   *
   * @return
   */
  @AutoLog(value = "国际化-翻译", logType = 2, operateType = 3)
  @ApiOperation(value="国际化-翻译", notes="国际化-翻译")
  @GetMapping(value = "/translateAll")
  public Result<?> translateAll() {
    // All the translation work is done by the service; this endpoint clears no cache itself.
    i18nService.translateAll();
    return Result.ok("翻译成功!");
  }

  /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "国际化-通过id删除", logType = 2, operateType = 4)
    @ApiOperation(value="国际化-通过id删除", notes="国际化-通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Removes only the I18n row with that id.
        i18nService.removeById(id);
        return Result.ok("删除成功!");
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "国际化-批量删除", logType = 2, operateType = 4)
    @ApiOperation(value="国际化-批量删除", notes="国际化-批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // ids is a comma-separated list: "a,b,c" becomes ["a","b","c"].
        List<String> idList = Arrays.asList(ids.split(","));
        i18nService.removeByIds(idList);
        return Result.ok("批量删除成功！");
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "国际化-通过id查询", logType = 2, operateType = 1)
    @ApiOperation(value="国际化-通过id查询", notes="国际化-通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Returns null data when no row has that id.
        I18n i18n = i18nService.getById(id);
        return Result.ok(i18n);
    }

    private String checkExist(String dataId, String value) {
      // Checks table els_i18n on concat(language,'-',i18n_key), so value must come in
      // "language-key" form; dataId passes the row's own id along with the check.
      return checkService.checkExist(dataId, "els_i18n", "concat(language,'-',i18n_key)" , value);
    }
}
