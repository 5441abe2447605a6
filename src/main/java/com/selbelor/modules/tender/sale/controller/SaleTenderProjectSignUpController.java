/*
 * Serves the sign-up records a supplier files against tender projects. The paged list and the tab
 * counts are limited to the current tenant from TenantContext. The detail lookup combines the
 * stored row with its attachments and examine records. Add, edit and submit copy the request VO
 * into an entity and call build to stamp the logged-in supplier's identity before the service
 * persists it. The subpackage lookup and delete pass their parameter straight to the service.
 */
package com.selbelor.modules.tender.sale.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSourceTypeEnum;
import com.selbelor.modules.tender.sale.vo.TenderProjectSignUpVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUpExamine;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpRejectService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description: 供应商投标项目报名表
*/
@Api(tags="供应商投标项目报名表")
@RestController
@RequestMapping("/tender/sale/supplierTenderProjectSignUp")
public class SaleTenderProjectSignUpController extends BaseController<TenderProjectSignUp, TenderProjectSignUpService> {
    /**
     * Pages, saves, edits, publishes, counts and deletes the sign-up rows this controller exposes.
     */
    @Autowired
    private TenderProjectSignUpService tenderProjectSignUpService;
   /**
    * Remote calls to the base module, used here for status dictionary items and sale attachments.
    */
   @Resource
   private InvokeBaseRpcService invokeBaseRpcService;
   /**
    * Despite its name, selectByMainId on this service returns TenderProjectSignUpExamine records
    * for a sign-up.
    */
   @Autowired
   private TenderProjectSignUpRejectService tenderProjectSignUpRejectService;
    /**
     * 分页列表查询
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryPageList(TenderProjectSignUp tenderProjectSignUp,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // The tenant condition is added after the generated filters, so the client cannot list
        // another tenant's sign-ups.
        QueryWrapper<TenderProjectSignUp> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectSignUp, req.getParameterMap());
        // This matches the els_account column, which build fills on every row saved through this
        // controller.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // MyBatis-Plus pages are 1-based: pageNo 2 with pageSize 10 covers rows 11 to 20.
        Page<TenderProjectSignUp> page = new Page<>(pageNo, pageSize);
        IPage<TenderProjectSignUp> pageList = tenderProjectSignUpService.page(page, queryWrapper);
        // The returned IPage carries both the page's records and the total row count for the
        // filter.
        return Result.ok(pageList);
    }
    
    @AutoLog("供应商投标项目报名表-提交")
    @ApiOperation(value="报名-提交", notes="报名-提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> submit(@RequestBody TenderProjectSignUpVO supplierTenderProjectSignUpVO) {
    	// The entity is built from the VO, then build replaces identity fields with the logged-in
    	// supplier's values before publishing.
    	TenderProjectSignUp tenderProjectSignUp = SysUtil.copyProperties(supplierTenderProjectSignUpVO,TenderProjectSignUp.class);
        // Any supplier account, name, sub-account, source type or els_account sent in the body is
        // overwritten here, because copyProperties ran first.
        build(tenderProjectSignUp);
    	// The attachments are passed separately because they come from the VO's attachment list,
    	// not from the entity.
    	tenderProjectSignUpService.saveOrUpdatePublish(tenderProjectSignUp,supplierTenderProjectSignUpVO.getAttachmentList());
        return Result.ok(tenderProjectSignUp);
    }


    @AutoLog("供应商投标项目报名表-新增")
    @ApiOperation(value="新增", notes="新增")
    @PostMapping(value = "/add")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> add(@RequestBody TenderProjectSignUpVO supplierTenderProjectSignUpVO) {
    	// add, edit and submit all apply build before the service call, so stored rows always
    	// carry the caller's account as els_account.
    	TenderProjectSignUp tenderProjectSignUp = SysUtil.copyProperties(supplierTenderProjectSignUpVO,TenderProjectSignUp.class);
        build(tenderProjectSignUp);
        // Unlike submit, this goes through the service's add rather than saveOrUpdatePublish.
        tenderProjectSignUpService.add(tenderProjectSignUp, supplierTenderProjectSignUpVO.getAttachmentList());
        return Result.ok(tenderProjectSignUp);
    }
    
    @AutoLog("供应商投标项目报名表-报名")
    @ApiOperation(value="修改", notes="修改")
    @PostMapping(value = "/edit")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> edit(@RequestBody TenderProjectSignUpVO supplierTenderProjectSignUpVO) {
    	TenderProjectSignUp tenderProjectSignUp = SysUtil.copyProperties(supplierTenderProjectSignUpVO,TenderProjectSignUp.class);
    	build(tenderProjectSignUp);
    	tenderProjectSignUpService.edit(tenderProjectSignUp, supplierTenderProjectSignUpVO.getAttachmentList());
        // The id is whatever the request body carried. If no row with that id belongs to the
        // tenant, the reload yields a result with null data.
        String id = tenderProjectSignUp.getId();
    	// The response is reloaded through queryById, so it includes attachments and the examine
    	// records.
    	return this.queryById(id);
    }

    /**
     * 通过列表页页签数量查询
     */
    @ApiOperation(value="通过列表页页签数量查询", notes="列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryTabsCount() {
        List<CountVO> result = new ArrayList<>();
        // One CountVO per status value, with getValue as the status and getTotal as its row count
        // for this tenant.
        List<CountVO> countVOList = tenderProjectSignUpService.queryTabsCount(TenantContext.getTenant());
        // toMap fails on duplicate status values, so the service must return at most one CountVO
        // per status.
        Map<String, Integer> countMap = countVOList.stream().collect(Collectors.toMap(o-> o.getValue(), o-> o.getTotal()));
        // The total is the sum over all statuses. For example, totals 3 and 5 give 8 for the
        // leading "all" tab.
        int totalCount = countVOList.stream().mapToInt(CountVO::getTotal).sum();
        // The "all" tab carries a null value in place of a status.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, totalCount));
        // Every status in the tenderProjectSignUpStatus dictionary gets a tab, whether or not the
        // service returned a count for it.
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("tenderProjectSignUpStatus", TenantContext.getTenant());
        // The comparator uses integer subtraction on parsed dictionary values. Non-numeric values
        // throw NumberFormatException.
        Collections.sort(dictDTOList,(firstObj, secondObj)->{
            // Sorting is numeric and ascending, so "2" comes before "10", the reverse of a string
            // sort.
            return Integer.valueOf(firstObj.getValue()) - Integer.valueOf(secondObj.getValue());
        });
        for (DictDTO status : dictDTOList) {
            // Statuses with no sign-ups still appear, with a count of 0.
            Integer count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // translate receives the dictionary's i18n key and its plain text.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), count));
        }
        // The list order is the "all" tab first, then one tab per dictionary status in numeric
        // order.
        return Result.ok(result);
    }

    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryById(@RequestParam(name="id") String id) {
    	// A missing or foreign-tenant id gives Result.ok with null data rather than an error.
    	TenderProjectSignUpVO tenderProjectSignUpVO = getById(id);
        return Result.ok(tenderProjectSignUpVO);
    }
    
    /**
     * The sign-up is looked up by id within the caller's tenant. If none matches,
     * null is returned.
     */
    private TenderProjectSignUpVO getById(String id) {
    	// Matching on both id and els_account keeps one tenant from reading another's sign-up by
    	// guessing an id.
    	TenderProjectSignUp tenderProjectSignUp = tenderProjectSignUpService.getOne(new QueryWrapper<TenderProjectSignUp>().eq("id", id).eq("els_account", TenantContext.getTenant()));
    	if (tenderProjectSignUp == null) {
    		return null;
    	}
    	 // Attachments are fetched with the request id, which equals the entity's id once the
    	 // query above has matched.
    	 List<SaleAttachmentDTO> saleAttachmentDemandDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
    	// The VO starts as a property copy of the entity; the attachment, examine and busAccount
    	// fields are filled in after it.
    	TenderProjectSignUpVO tenderProjectSignUpVO = SysUtil.copyProperties(tenderProjectSignUp, TenderProjectSignUpVO.class);
    	tenderProjectSignUpVO.setAttachmentList(saleAttachmentDemandDTOS);
        // Examine records are loaded by the stored record's id. This reads the fetched entity, so
        // the row must exist by this point.
        List<TenderProjectSignUpExamine> tenderProjectSignUpRejects = tenderProjectSignUpRejectService.selectByMainId(tenderProjectSignUp.getId());
        tenderProjectSignUpVO.setTenderProjectSignUpRejectList(tenderProjectSignUpRejects);
        // busAccount holds the purchasing enterprise's account.
        tenderProjectSignUpVO.setBusAccount(tenderProjectSignUp.getPurchaseEnterpriseAccount());
    	return tenderProjectSignUpVO;
    }
    
    @ApiOperation(value="查询报名信息", notes="查询报名信息")
    @GetMapping(value = "/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryBySubpackageId(@RequestParam(name="subpackageId") String subpackageId) {
    	// The lookup is keyed by subpackage rather than by sign-up id; the service builds the VO.
    	TenderProjectSignUpVO tenderProjectSignUpVO = tenderProjectSignUpService.querySignInfo(subpackageId);
        return Result.ok(tenderProjectSignUpVO);
    }

    @ApiOperation(value="删除", notes="删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
        // The id is handed to the service as is; the response is an empty success once that call
        // returns.
        tenderProjectSignUpService.delete(id);
        return Result.ok();
    }
    /**
     * Marks the sign-up as online and stamps the logged-in supplier's account, name and
     * sub-account. els_account copies the supplier account, so it must be set after it.
     */
    private void build(TenderProjectSignUp tenderProjectSignUp){
        // Rows saved through these endpoints are always tagged with the ON_LINE source type.
        tenderProjectSignUp.setSourceType(TenderProjectSourceTypeEnum.ON_LINE.getValue());
        // Every field below is read from the logged-in user, so this method needs an authenticated
        // request.
        LoginUser loginUser = SysUtil.getLoginUser();
        tenderProjectSignUp.setSupplierAccount(loginUser.getElsAccount());
        tenderProjectSignUp.setSupplierName(loginUser.getEnterpriseName());
        tenderProjectSignUp.setSupplierSubAccount(loginUser.getSubAccount());
        tenderProjectSignUp.setElsAccount(tenderProjectSignUp.getSupplierAccount());
    }
}
