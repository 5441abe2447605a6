/*
 * Exposes the REST endpoints for sale-side Fadada signing tasks: list and count queries, create,
 * edit, file pass-back, signer maintenance, delete, detail lookups and signed-file download. Every
 * write copies the incoming VO's header fields onto a fresh task entity and hands it to the sale
 * task service together with whichever child lists (signers, attachments, returned attachments)
 * that operation needs. Reads build header-plus-children views, and the detail view splits
 * attachments by receive status. The list, count, detail and file-list queries all add an
 * els_account condition taken from TenantContext for the current request.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorSale;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorSaleService;
import com.selbelor.modules.electronsign.fadada.vo.FadadaSignTaskSaleVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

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
 * @Description: 法大大签署任务（采购）
 */
@Slf4j
@RestController
@RequestMapping("/electronsign/fadada/fadadaSignTaskSale")
@Tag(name = "法大大签署任务（采购）")
public class FadadaSignTaskSaleController extends BaseController<FadadaSignTaskSale, FadadaSignTaskSaleService> {

    @Autowired
    private FadadaSignTaskSaleService fadadaSignTaskSaleService;
    @Autowired
    private FadadaTaskActorSaleService fadadaTaskActorSaleService;
    @Autowired
    private FadadaSignAttachmenSaleService fadadaSignAttachmenSaleService;

    /**
     * Used here only by the download endpoint, which delegates to the purchase-side service even
     * though this is the sale controller.
     */
    @Autowired
    private FadadaSignTaskPurchaseService fadadaSignTaskPurchaseService;

    /**
     * 分页列表查询
     *
     * @param fadadaSignTaskSale
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#fadadaSignTaskSale:list")
    public Result<?> queryPageList(FadadaSignTaskSale fadadaSignTaskSale, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // Conditions come from the bound entity's fields and the raw request parameters, and the
        // tenant condition is added on top of them.
        QueryWrapper<FadadaSignTaskSale> queryWrapper = QueryGenerator.initQueryWrapper(fadadaSignTaskSale, req.getParameterMap());
        //多租户 过滤条件
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // pageNo and pageSize default to 1 and 10 when the request omits them.
        Page<FadadaSignTaskSale> page = new Page<FadadaSignTaskSale>(pageNo, pageSize);
        IPage<FadadaSignTaskSale> pageList = fadadaSignTaskSaleService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
	
    /**
     * 添加
     *
     * @param fadadaSignTaskSalePage
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）",value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#fadadaSignTaskSale:add")
    public Result<?> add(@RequestBody FadadaSignTaskSaleVO fadadaSignTaskSalePage) {
        FadadaSignTaskSale fadadaSignTaskSale = new FadadaSignTaskSale();
        // Only same-named properties are copied onto the header entity. The signer and attachment
        // lists are passed to saveMain as separate arguments.
        BeanUtils.copyProperties(fadadaSignTaskSalePage, fadadaSignTaskSale);
        fadadaSignTaskSaleService.saveMain(fadadaSignTaskSale, fadadaSignTaskSalePage.getFadadaTaskActorSaleList(),fadadaSignTaskSalePage.getFadadaSignAttachmenSaleList());
        return Result.ok(fadadaSignTaskSale);
    }
    
    /**
     * 编辑
     *
     * @param fadadaSignTaskSalePage
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）",value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#fadadaSignTaskSale:edit")
    public Result<?> edit(@RequestBody FadadaSignTaskSaleVO fadadaSignTaskSalePage) {
        FadadaSignTaskSale fadadaSignTaskSale = new FadadaSignTaskSale();
        BeanUtils.copyProperties(fadadaSignTaskSalePage, fadadaSignTaskSale);
        // Unlike add, edit also passes the returned-attachment list, so the service gets the main
        // attachments and the returned files as two separate lists.
        fadadaSignTaskSaleService.updateMain(fadadaSignTaskSale, fadadaSignTaskSalePage.getFadadaTaskActorSaleList(),fadadaSignTaskSalePage.getFadadaSignAttachmenSaleList(),fadadaSignTaskSalePage.getFadadaSignAttachmenSaleBackList());
        return commonSuccessResult(3);
    }

    /**
     * 回传签署文件
     *
     * @param fadadaSignTaskSalePage
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）",value = "回传签署文件")
    @Operation(summary = "回传签署文件", description = "回传签署文件")
    @PostMapping(value = "/passBack")
    @RequiresPermissions("fadada#fadadaSignTaskSale:passBack")
    public Result<?> passBack(@RequestBody FadadaSignTaskSaleVO fadadaSignTaskSalePage) {
        FadadaSignTaskSale fadadaSignTaskSale = new FadadaSignTaskSale();
        BeanUtils.copyProperties(fadadaSignTaskSalePage, fadadaSignTaskSale);
        // Pass-back sends only the header and the returned-attachment list. Signers and main
        // attachments are not passed.
        fadadaSignTaskSaleService.passBack(fadadaSignTaskSale,fadadaSignTaskSalePage.getFadadaSignAttachmenSaleBackList());
        return commonSuccessResult(3);
    }

    /**
     * 签署人提交
     *
     * @param fadadaSignTaskSalePage
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）",value = "签署人提交")
    @Operation(summary = "签署人提交", description = "签署人提交")
    @PostMapping(value = "/maintainSigner")
    @RequiresPermissions("fadada#fadadaSignTaskSale:maintainSigner")
    public Result<?> maintainSigner(@RequestBody FadadaSignTaskSaleVO fadadaSignTaskSalePage) {
        FadadaSignTaskSale fadadaSignTaskSale = new FadadaSignTaskSale();
        BeanUtils.copyProperties(fadadaSignTaskSalePage, fadadaSignTaskSale);
        // Only the header and the signer list go to the service for this step.
        fadadaSignTaskSaleService.maintainSigner(fadadaSignTaskSale,fadadaSignTaskSalePage.getFadadaTaskActorSaleList());
        return commonSuccessResult(3);
    }
	
    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）",value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#fadadaSignTaskSale:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		fadadaSignTaskSaleService.deleteMain(id);
        return commonSuccessResult(4);
    }
	
    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "法大大签署任务（采购）",value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#fadadaSignTaskSale:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // The ids come from a comma-separated string, for example "a,b" gives ["a","b"].
        // String.split drops trailing empty segments, so "a,b," also gives two ids, but "a,,b"
        // yields an empty id in the middle.
        this.fadadaSignTaskSaleService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("fadada#fadadaSignTaskSale:queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
    	  // The tenant condition means an id that belongs to another tenant's account matches no
    	  // row here.
    	  FadadaSignTaskSale fadadaSignTaskSale = fadadaSignTaskSaleService.getOne(new QueryWrapper<FadadaSignTaskSale>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        FadadaSignTaskSaleVO fadadaSignTaskSaleVO = new FadadaSignTaskSaleVO();
    	BeanUtils.copyProperties(fadadaSignTaskSale, fadadaSignTaskSaleVO);


        // Signers are loaded by the requested id, not by the id of the header row that was just
        // read.
        List<FadadaTaskActorSale> fadadaTaskActorSaleList = fadadaTaskActorSaleService.selectByMainId(id);
        fadadaSignTaskSaleVO.setFadadaTaskActorSaleList(fadadaTaskActorSaleList);


        // The attachments are split into two lists for the VO: the main list and the returned
        // (back) list.
        List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList = fadadaSignAttachmenSaleService.selectByMainId(id);
        List<FadadaSignAttachmenSale> salefiles = new ArrayList<FadadaSignAttachmenSale>();
        List<FadadaSignAttachmenSale> backfiles = new ArrayList<FadadaSignAttachmenSale>();
        for (FadadaSignAttachmenSale entity : fadadaSignAttachmenSaleList) {
            // Only a receiveStatus of exactly "1" goes to the main list. Anything else, including
            // null or "0", lands in the back list. For example, statuses "1", "0" and null give
            // one main file and two back files. Calling "1".equals avoids a null dereference.
            if ("1".equals(entity.getReceiveStatus())){
                salefiles.add(entity);
            }else {
                backfiles.add(entity);
            }
        }
        fadadaSignTaskSaleVO.setFadadaSignAttachmenSaleList(salefiles);
        fadadaSignTaskSaleVO.setFadadaSignAttachmenSaleBackList(backfiles);
        return Result.ok(fadadaSignTaskSaleVO);
    }

    /**
     * 通过主表ID查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过法大大签署任务（采购）id查询法大大签署人(采购)", description = "通过法大大签署任务（采购）id查询法大大签署人(采购)")
    @GetMapping(value = "/queryFadadaTaskActorSaleByMainId")
    @RequiresPermissions("fadada#fadadaSignTaskSale:list")
	  public Result<?> queryFadadaTaskActorSaleListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the raw signer list for the task, with no tenant condition added in this
        // controller.
        List<FadadaTaskActorSale> fadadaTaskActorSaleList = fadadaTaskActorSaleService.selectByMainId(id);
        return Result.ok(fadadaTaskActorSaleList);
      }
    /**
     * 通过主表ID查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过法大大签署任务（采购）id查询法大大签署文件（采购）", description = "通过法大大签署任务（采购）id查询法大大签署文件（采购）")
    @GetMapping(value = "/queryFadadaSignAttachmenSaleByMainId")
    @RequiresPermissions("fadada#fadadaSignTaskSale:list")
    public Result<?> queryFadadaSignAttachmenSaleListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Unlike queryById, this returns every attachment of the task in one list, without the
        // receive-status split.
        List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList = fadadaSignAttachmenSaleService.selectByMainId(id);
        return Result.ok(fadadaSignAttachmenSaleList);
    }

    /**
     * 各种状态下数量信息
     *
     * @return
     */
    @GetMapping(value = "/counts")
    @RequiresPermissions("fadada#fadadaSignTaskSale:list")
    public Result<?> queryTabsCount(FadadaSignTaskSale fadadaSignTaskSale, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<FadadaSignTaskSale> queryWrapper = QueryGenerator.initQueryWrapper(fadadaSignTaskSale, req.getParameterMap());
        // Sort parameters from the request are removed so they do not add ORDER BY columns to the
        // grouped count query.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // The count is aliased to participateQuantity so that each grouped row maps back onto the
        // entity, carrying its count in that property.
        queryWrapper.select("sign_task_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("sign_task_status");
        List<FadadaSignTaskSale> list = ((FadadaSignTaskSaleService)service).list(queryWrapper);
        // GROUP BY makes each status appear once, so toMap gets no duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(
                Collectors.toMap(FadadaSignTaskSale::getSignTaskStatus, FadadaSignTaskSale::getParticipateQuantity));
        // The "all" total is the sum over every status returned by the query. For example,
        // {"1":3,"2":5} gives 8.
        Integer all = 0;
        for (Map.Entry<String,Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab carries a null status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"signTaskStatus",null, all));
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        // Tabs follow the tenant's fadadaSignTaskStatus dictionary items in the order the
        // dictionary returns them.
        List<DictDTO> srmRectificationAppealStatus = baseRpcService.queryDictItemsByCode("fadadaSignTaskStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A dictionary status with no rows gets 0. A status that has rows but no dictionary
            // item still counts toward "all" but gets no tab of its own. For example, counts
            // {"1":3,"9":2} with dictionary values "1" and "2" give all=5, "1"=3, "2"=0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()),"signTaskStatus",status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 签署文件下载
     * @param id
     * @return
     */
    @AutoLog(busModule = "法大大签署任务",value = "签署文件下载")
    @Operation(summary = "签署文件下载", description = "签署文件下载")
    @GetMapping(value = "/signFileDownload")
    @RequiresPermissions("fadada#fadadaSignTaskSale:signFileDownload")
    public Result<?> signFileDownload(@RequestParam(name = "id", required = true) String id,
                                      @RequestParam(name = "fileId", required = false) String fileId) {
        // fileId is optional and is passed through as given, possibly null, together with the task
        // id.
        return Result.ok(fadadaSignTaskPurchaseService.signFileDownload(id,fileId));
    }

    /**
     * 分页列表查询
     * @return
     */
    @Operation(summary = "分页列表查询", description = "获取签署文件附件")
    @GetMapping(value = "/listSignFile")
    public Result<?> listSignFile(@RequestParam(name = "headId", required = true) String headId,
                                  @RequestParam(name = "firstSeal", required = true) String firstSeal,
                                  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // The header is read by id alone. It is used only to check onlineSealed in the branch
        // below.
        FadadaSignTaskSale signTaskPurchase = fadadaSignTaskSaleService.getById(headId);
        QueryWrapper<FadadaSignAttachmenSale> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("head_id", headId);
        // Only uploaded document-type attachments that have a file_id are listed.
        queryWrapper.eq("is_uploaded", "1");
        queryWrapper.eq("sign_type", "doc");
        queryWrapper.isNotNull("file_id");
        // With firstSeal "sale" and no online seal, the files whose receive_status is null, empty
        // or "0" are listed. Otherwise only files with receive_status "1" are listed. Because of
        // the && short-circuit, the header is dereferenced only when firstSeal is "sale".
        if ("sale".equals(firstSeal) && !"1".equals(signTaskPurchase.getOnlineSealed())) {
            //采购商签署数据
            queryWrapper.and(wrapper -> wrapper
                    .isNull("receive_status")
                    .or()
                    .eq("receive_status", "")
                    .or()
                    .eq("receive_status", "0"));
        } else {
            queryWrapper.eq("receive_status", "1");
        }
        Page<FadadaSignAttachmenSale> page = new Page<>(pageNo, pageSize);
        IPage<FadadaSignAttachmenSale> pageList = fadadaSignAttachmenSaleService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
}
