/*
 * Exposes HTTP endpoints that list, create, submit, edit, delete and read PurchaseAmateurHead
 * records with their PurchaseAmateurItem lines, handing all persistence to
 * PurchaseAmateurHeadService and PurchaseAmateurItemService. Write endpoints take a
 * PurchaseAmateurHeadVO, copy its head fields into a fresh entity with BeanUtils and pass the item
 * list to the service as a separate argument. The single-record read combines the stored head with
 * enterprise details fetched by RPC for the current tenant and with item and enterprise lists from
 * the item service. Binding a top man first checks a verification code that Redis holds under the
 * phone number.
 */
package com.selbelor.modules.amateur.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.amateur.entity.PurchaseAmateurHead;
import com.selbelor.modules.amateur.entity.PurchaseAmateurItem;
import com.selbelor.modules.amateur.service.PurchaseAmateurHeadService;
import com.selbelor.modules.amateur.service.PurchaseAmateurItemService;
import com.selbelor.modules.amateur.vo.PurchaseAmateurHeadVO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 素人ELS账号管理
 */
@RestController
@RequestMapping("/amateur/purchaseAmateurHead")
@Api(tags="素人ELS账号管理")
public class PurchaseAmateurHeadController extends BaseController<PurchaseAmateurHead, PurchaseAmateurHeadService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaseAmateurHeadController.class);
    @Autowired
    private PurchaseAmateurHeadService purchaseAmateurHeadService;
    @Autowired
    private PurchaseAmateurItemService purchaseAmateurItemService;
    /**
     * Read only in bindTopMan, where it looks up the stored verification code keyed by phone.
     */
    @Autowired
    private RedisUtil redisUtil;
    /**
     * Used only by queryById to fetch enterprise details for the current tenant.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseAmateurHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseAmateurHead purchaseAmateurHead,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
				                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
				                   HttpServletRequest req) {
        // The current user's elsAccount restricts the listing, so rows whose to_els_account
        // differs are never returned.
        LoginUser loginUser = SysUtil.getLoginUser();
		// Conditions come from the bound entity and all request parameters; the account filter
		// below is added on top of them.
		QueryWrapper<PurchaseAmateurHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseAmateurHead, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10; for example pageNo=2 with pageSize=10 asks for
        // the 11th to 20th rows.
        Page<PurchaseAmateurHead> page = new Page<PurchaseAmateurHead>(pageNo, pageSize);
        queryWrapper.eq("to_els_account",loginUser.getElsAccount());
        // Paging is done by the service with this page and wrapper, and the IPage it returns is
        // sent back unchanged.
        IPage<PurchaseAmateurHead> pageList = purchaseAmateurHeadService.pageLeftEnterpriseInfo(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseAmateurHeadPage
     * @return
     */
    @AutoLog(busModule = "素人ELS账号管理",value = "添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaseAmateurHeadVO purchaseAmateurHeadPage) {
        // Only properties with matching names and compatible types are copied from the VO; the
        // item list goes to the service separately.
        PurchaseAmateurHead purchaseAmateurHead = new PurchaseAmateurHead();
		BeanUtils.copyProperties(purchaseAmateurHeadPage, purchaseAmateurHead);
		purchaseAmateurHeadService.saveMain(purchaseAmateurHead, purchaseAmateurHeadPage.getPurchaseAmateurItemList());
        // The response carries the same head object that saveMain received, so any field the
        // service sets on it is returned too.
        return Result.ok(purchaseAmateurHead);
    }

    /**
     * 提交
     *
     * @param purchaseAmateurHeadPage
     * @return
     */
    @AutoLog(busModule = "素人ELS账号管理",value = "提交")
    @ApiOperation(value="提交", notes="提交")
    @PostMapping(value = "/submit")
    public Result<?> submit(@RequestBody PurchaseAmateurHeadVO purchaseAmateurHeadPage) {
        PurchaseAmateurHead purchaseAmateurHead = new PurchaseAmateurHead();
        BeanUtils.copyProperties(purchaseAmateurHeadPage, purchaseAmateurHead);
        // Same copy as add, but the service's submit is called instead of saveMain.
        purchaseAmateurHeadService.submit(purchaseAmateurHead, purchaseAmateurHeadPage.getPurchaseAmateurItemList());
        return Result.ok(purchaseAmateurHead);
    }
    /**
     * 编辑
     *
     * @param purchaseAmateurHeadPage
     * @return
     */
    @AutoLog(busModule = "素人ELS账号管理",value = "编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaseAmateurHeadVO purchaseAmateurHeadPage) {
        PurchaseAmateurHead purchaseAmateurHead = new PurchaseAmateurHead();
        BeanUtils.copyProperties(purchaseAmateurHeadPage, purchaseAmateurHead);
        purchaseAmateurHeadService.updateMain(purchaseAmateurHead, purchaseAmateurHeadPage.getPurchaseAmateurItemList());
        // commonSuccessResult is inherited from BaseController; unlike add and submit, the edited
        // head is not returned.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "素人ELS账号管理",value = "通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
        // The id parameter is required, so a request without it is rejected before deleteMain
        // runs.
        purchaseAmateurHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "素人ELS账号管理",value = "批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
      // ids is a comma-separated string, so "a,b,c" becomes [a, b, c]; String.split drops trailing
      // empty strings, so "a,b," yields [a, b], but "a,,b" keeps an empty id in the middle.
      purchaseAmateurHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
      return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
        // The enterprise fields set below overwrite what the stored record holds, and nothing here
        // saves them back.
        PurchaseAmateurHead purchaseAmateurHead = purchaseAmateurHeadService.getById(id);
        // 用当前租户的企业信息填充单据
        ElsEnterpriseInfoDTO info = invokeAccountRpcService.getByElsAccount(TenantContext.getTenant());
        // The details come from the tenant in TenantContext, not from the record's own account, so
        // every head read in the same tenant shows the same company data.
        purchaseAmateurHead.setCompanyOrgType(info.getCompanyOrgType());
        purchaseAmateurHead.setCreditCode(info.getCreditCode());
        purchaseAmateurHead.setLegalPersonName(info.getLegalPersonName());
        purchaseAmateurHead.setEstablishTime(info.getEstablishTime());
        // regLocation is placed in the head's address field.
        purchaseAmateurHead.setAddress(info.getRegLocation());
        purchaseAmateurHead.setPhoneNumber(info.getPhoneNumber());
        purchaseAmateurHead.setEmail(info.getEmail());

        // The enriched head is copied into a VO so the item and enterprise lists can be attached
        // to it.
        PurchaseAmateurHeadVO purchaseAmateurHeadVO = new PurchaseAmateurHeadVO();
        BeanUtils.copyProperties(purchaseAmateurHead,purchaseAmateurHeadVO);
        // Items are looked up with the requested id as their main id.
        List<PurchaseAmateurItem> purchaseAmateurItemList = purchaseAmateurItemService.selectByMainId(id);
        purchaseAmateurHeadVO.setPurchaseAmateurItemList(purchaseAmateurItemList);
        // The enterprise list is keyed by the head's toElsAccount, the same column the list
        // endpoint filters with the login user's account.
        List<ElsEnterpriseInfoDTO> elsEnterpriseInfoDTOList = purchaseAmateurItemService.selectPurchaseEnterpriseInfoList(purchaseAmateurHead.getToElsAccount());
        purchaseAmateurHeadVO.setElsEnterpriseInfoDTOList(elsEnterpriseInfoDTOList);
        return Result.ok(purchaseAmateurHeadVO);

    }

    /**
     * 通过素人ELS账号管理id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过素人ELS账号管理id查询 素人ELS账号管理", notes="通过素人ELS账号管理id查询 素人ELS账号管理")
    @GetMapping(value = "/queryPurchaseAmateurItemByMainId")
    public Result<?> queryPurchaseAmateurItemListByMainId(@RequestParam(name="id",required=true) String id) {
        // Returns only the item lines for the given head id, without the head or any enterprise
        // details.
        List<PurchaseAmateurItem> purchaseAmateurItemList = purchaseAmateurItemService.selectByMainId(id);
        return Result.ok(purchaseAmateurItemList);
    }

    @ApiOperation(value="获取素人账号",notes = "获取素人账号")
    @GetMapping("/getAmateurAccount")
    public Result<?> getAmateurAccount(){
        // Whatever getAmateurAccount does, the response carries no data.
        purchaseAmateurHeadService.getAmateurAccount();
        return Result.ok();
    }
    @ApiOperation(value="通过ID冻结解冻素人ELS账号管理单据",notes = "通过ID冻结解冻素人ELS账号管理单据")
    @GetMapping("/freezenAmateurById")
    public Result<?> freezenAmateurById(@RequestParam(name ="id") String id){
       // One call serves both freezing and unfreezing; which one happens is decided inside the
       // service, and the response carries no data.
       purchaseAmateurHeadService.freezenOrUnFreezenById(id);
       return Result.ok();
    }
    /**
     * 绑定达人信息
     *
     * @param purchaseAmateurItem
     * @return
     */
    @AutoLog(busModule = "素人ELS账号管理", value = "绑定达人信息")
    @ApiOperation(value = "绑定达人信息", notes = "绑定达人信息")
    @PostMapping(value = "/bindTopMan")
    public Result<?> bindTopMan(@RequestBody PurchaseAmateurItem purchaseAmateurItem) {
        // Looks up the code stored in Redis under the submitted phone; if none is stored, code is
        // null and the check below fails.
        Object code = redisUtil.get(purchaseAmateurItem.getPhone());
        // The check relies on equals of the submitted noteCode, so the stored value must be an
        // equal object of the same type: the String "123456" matches only the String "123456", not
        // an Integer.
        if(!purchaseAmateurItem.getNoteCode().equals(code)){
            // Throwing here ends the request before any binding is saved.
            throw new IllegalArgumentException("验证码错误");
        }
        // Reached only after the verification code matches.
        purchaseAmateurHeadService.bindTopMan(purchaseAmateurItem);
        return Result.ok();
    }

}
