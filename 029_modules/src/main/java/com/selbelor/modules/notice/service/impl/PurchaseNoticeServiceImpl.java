/*
 * Keeps a purchase notice header together with its supplier rows and purchase attachments. The
 * header goes through the local mapper, supplier rows through the supplier service's batch save,
 * and attachments through the base RPC service. Save and update both finish in insertData, which
 * runs after the header row is written and copies the header id onto each child; update and delete
 * first remove the existing children by header id. Publishing stamps status, time and user, saves,
 * and for supplier-scoped notices copies the notice into sale notices, which cancel and top
 * toggling later update by account and notice number.
 */
package com.selbelor.modules.notice.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.inquiry.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.notice.api.enumerate.NoticeScopeEnum;
import com.selbelor.modules.notice.api.enumerate.NoticeStatusEnum;
import com.selbelor.modules.notice.entity.PurchaseNotice;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;
import com.selbelor.modules.notice.entity.SaleNotice;
import com.selbelor.modules.notice.mapper.PurchaseNoticeMapper;
import com.selbelor.modules.notice.mapper.PurchaseNoticeSupplierMapper;
import com.selbelor.modules.notice.mapper.SaleNoticeMapper;
import com.selbelor.modules.notice.service.PurchaseNoticeService;
import com.selbelor.modules.notice.service.PurchaseNoticeSupplierService;
import com.selbelor.modules.notice.service.SaleNoticeService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchaseNoticeServiceImpl extends ServiceImpl<PurchaseNoticeMapper, PurchaseNotice> implements PurchaseNoticeService {

	@Resource
	private PurchaseNoticeMapper purchaseNoticeMapper;
	@Resource
	private PurchaseNoticeSupplierMapper purchaseNoticeSupplierMapper;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Used only by cancel and setTopOpt, to push status and top changes onto the sale notices that
	 * publish created.
	 */
	@Resource
	private SaleNoticeMapper saleNoticeMapper;


	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        purchaseNotice.setBusAccount(TenantContext.getTenant());
        // The notice number comes from the RPC code generator under the rule key "srmNoticeNo",
        // with the notice itself passed along.
        String noticeNumber = invokeBaseRpcService.getNextCode("srmNoticeNo",purchaseNotice);
        purchaseNotice.setNoticeNumber(noticeNumber);
        // Status falls back to NEW only when blank, so a status set earlier, such as PUBLISH from
        // publish, is kept.
        if (StrUtil.isBlank(purchaseNotice.getNoticeStatus())) {
            purchaseNotice.setNoticeStatus(NoticeStatusEnum.NEW.getValue());
        }
        // Every new notice starts with tops "0"; setTopOpt flips it between "0" and "1".
        purchaseNotice.setTops("0");
        // The insert must come before insertData, because every child takes purchaseNotice.getId()
        // as its head id.
        purchaseNoticeMapper.insert(purchaseNotice);
        insertData(purchaseNotice, purchaseNoticeSupplierList, purchaseAttachmentList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		purchaseNoticeMapper.updateById(purchaseNotice);
		//1.先删除子表数据
		purchaseNoticeSupplierMapper.deleteByMainId(purchaseNotice.getId());
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseNotice.getId());
        insertData(purchaseNotice, purchaseNoticeSupplierList, purchaseAttachmentList);
	}

    /**
     * 插入数据
     *
     * @param purchaseNotice
     * @param purchaseNoticeSupplierList
     * @param purchaseAttachmentList
     */
    private void insertData(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        //2.子表数据重新插入
        for (PurchaseNoticeSupplier entity : purchaseNoticeSupplierList) {
            //外键设置
            entity.setHeadId(purchaseNotice.getId());
            // Every supplier row is written with read status "1". On update the rows are deleted
            // and re-inserted, so any earlier read status is reset as well.
            entity.setReadStatus("1");
            SysUtil.setSysParam(entity, purchaseNotice);
        }
        // The supplier list must not be null, since the loop above dereferences it; an empty list
        // only skips the batch save.
        if (!purchaseNoticeSupplierList.isEmpty()) {
            SpringContextUtils.getBean(PurchaseNoticeSupplierService.class).saveBatch(purchaseNoticeSupplierList);
        }
        // Attachments, unlike suppliers, may be null, and then none are written.
        if (purchaseAttachmentList != null) {
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                entity.setHeadId(purchaseNotice.getId());
                // Clearing the id lets the batch insert create new rows instead of reusing the id
                // each DTO arrived with.
                entity.setId(null);
                SysUtil.setSysParam(entity, purchaseNotice);
            }
            if (!purchaseAttachmentList.isEmpty()) {
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
            }
        }
    }

	/**
	 * Children are removed before the header, all under the annotation that rolls back on
	 * RuntimeException.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		purchaseNoticeSupplierMapper.deleteByMainId(id);
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
		purchaseNoticeMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled as in delMain; an empty list deletes nothing.
		for(Serializable id:idList) {
			purchaseNoticeSupplierMapper.deleteByMainId(id.toString());
			invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
			purchaseNoticeMapper.deleteById(id);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publish(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // 公告状态--发布
	    purchaseNotice.setNoticeStatus(NoticeStatusEnum.PUBLISH.getValue());
        // Status, time and user are set before the save or update below so that they are persisted
        // with the header; SysUtil.getLoginUser() must return a user.
        purchaseNotice.setPublishTime(new Date());
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        purchaseNotice.setPublishUser(sysUser.getRealname());
        purchaseNotice.setPublishUserId(sysUser.getId());

        // An empty id means a new notice, so saveMain generates its number and keeps the PUBLISH
        // status; otherwise updateMain rewrites header and children.
        if (StrUtil.isEmpty(purchaseNotice.getId())) {
            saveMain(purchaseNotice, purchaseNoticeSupplierList, purchaseAttachmentList);
        } else {
            updateMain(purchaseNotice, purchaseNoticeSupplierList, purchaseAttachmentList);
        }

        // Sale copies are built only for ASSIGN_SUPPLIER scope and only after the save, so the
        // header already carries its id and notice number.
        if (NoticeScopeEnum.ASSIGN_SUPPLIER.getValue().equals(purchaseNotice.getNoticeScope())) {
            //构建销售公告
            List<SaleNotice> saleNoticeList = new ArrayList<>();
            List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
            for (PurchaseNoticeSupplier supplier : purchaseNoticeSupplierList) {
                SaleNotice saleNotice = new SaleNotice();
                // All same-named properties are copied, including the id and noticeNumber; the id
                // is then replaced with a fresh IdWorker id.
                BeanUtils.copyProperties(purchaseNotice, saleNotice);
                saleNotice.setDeleted(CommonConstant.DEL_FLAG_0);
                saleNotice.setId(IdWorker.getIdStr());
                // Accounts are swapped: the supplier's target account owns the sale notice, and
                // the purchaser's account becomes its target, which is what cancel and setTopOpt
                // later match on.
                saleNotice.setElsAccount(supplier.getToElsAccount());
                saleNotice.setToElsAccount(purchaseNotice.getElsAccount());
                saleNotice.setNoticeSupplierId(supplier.getId());
                saleNoticeList.add(saleNotice);

                // Every attachment is copied under every sale notice: for example, 3 suppliers and
                // 2 attachments give 3 sale notices and 6 sale attachments, each pair headed by
                // its own sale notice id.
                if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
                    for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                        SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
                        BeanUtils.copyProperties(entity, saleAttachmentDTO);
                        saleAttachmentDTO.setHeadId(saleNotice.getId());
                        saleAttachmentDTO.setId(null);
                        SysUtil.setSysParam(saleAttachmentDTO, saleNotice);
                        saleAttachmentDTOList.add(saleAttachmentDTO);
                    }
                }
            }
            //保存销售附件
            if (!saleAttachmentDTOList.isEmpty()) {
                // Sale attachments are inserted before the sale notices, both within this one
                // annotated method.
                invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);
            }
            if(!saleNoticeList.isEmpty()){
                SpringContextUtils.getBean(SaleNoticeService.class).saveBatch(saleNoticeList);
            }

        }
	}

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancel(String id) {
        // Only the id and the CANCEL status are set on the entity handed to updateById.
        PurchaseNotice updateNotice = new PurchaseNotice();
        updateNotice.setId(id);
        updateNotice.setNoticeStatus(NoticeStatusEnum.CANCEL.getValue());
        purchaseNoticeMapper.updateById(updateNotice);

        // The row is read back after the update to get its scope, account and notice number; an id
        // with no row would leave purchaseNotice null.
        PurchaseNotice purchaseNotice = purchaseNoticeMapper.selectById(id);
        if (NoticeScopeEnum.ASSIGN_SUPPLIER.getValue().equals(purchaseNotice.getNoticeScope())) {
            SaleNotice saleNotice = new SaleNotice();
            saleNotice.setToElsAccount(purchaseNotice.getElsAccount());
            saleNotice.setNoticeNumber(purchaseNotice.getNoticeNumber());
            saleNotice.setNoticeStatus(NoticeStatusEnum.CANCEL.getValue());
            // Matches sale notices whose to_els_account is the purchaser's account and whose
            // notice_number is this notice's number, which are the copies publish made.
            saleNoticeMapper.update(saleNotice, new UpdateWrapper<SaleNotice>().eq("to_els_account", saleNotice.getToElsAccount()).eq("notice_number", saleNotice.getNoticeNumber()));
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void setTopOpt(String id) {
	    // The stored row supplies both the current tops value and the scope. "1" becomes "0"; any
	    // other value, null included, becomes "1".
	    PurchaseNotice purchaseNotice = purchaseNoticeMapper.selectById(id);
        String top = purchaseNotice.getTops();
        if ("1".equals(top)) {
            top = "0";
        } else {
            top = "1";
        }
        PurchaseNotice updateNotice = new PurchaseNotice();
        updateNotice.setId(id);
        updateNotice.setTops(top);
        purchaseNoticeMapper.updateById(updateNotice);

        if (NoticeScopeEnum.ASSIGN_SUPPLIER.getValue().equals(purchaseNotice.getNoticeScope())) {
            SaleNotice saleNotice = new SaleNotice();
            saleNotice.setToElsAccount(purchaseNotice.getElsAccount());
            saleNotice.setNoticeNumber(purchaseNotice.getNoticeNumber());
            saleNotice.setTops(top);
            // The new tops value is mirrored onto the sale copies with the same account and notice
            // number match as cancel.
            saleNoticeMapper.update(saleNotice, new UpdateWrapper<SaleNotice>().eq("to_els_account", saleNotice.getToElsAccount()).eq("notice_number", saleNotice.getNoticeNumber()));
        }
    }

    @Override
    public List<PurchaseNotice> getPublicNoticeList() {
        //过滤掉询价、招标、竞价
        return purchaseNoticeMapper.getPublicNotice().stream().filter(notice -> !(SourceTypeEnum.ENQUIRY.getValue().equals(notice.getBusinessType()) ||
                SourceTypeEnum.EBIDDING.getValue().equals(notice.getBusinessType()) ||
                SourceTypeEnum.BIDDING.getValue().equals(notice.getBusinessType()))).collect(Collectors.toList());
    }

    @Override
    public List<PurchaseNotice> getPublicInquiryNoticeList() {
        //询价、招标、竞价、招标公告
        return purchaseNoticeMapper.getPublicNotice().stream().filter(notice -> (SourceTypeEnum.ENQUIRY.getValue().equals(notice.getBusinessType()) ||
                SourceTypeEnum.EBIDDING.getValue().equals(notice.getBusinessType()) ||
                SourceTypeEnum.BIDDING.getValue().equals(notice.getBusinessType()) ||
                SourceTypeEnum.TENDER_BULLETIN.getValue().equals(notice.getBusinessType()))).collect(Collectors.toList());
    }

    @Override
    public IPage<PurchaseNotice> getHomePageNoticeList(Page<PurchaseNotice> page, QueryWrapper<PurchaseNotice> queryWrapper, String keyWord) {
	    // The mapper returns a plain list, and size and total are both set to its length: 7 rows
	    // give size 7 and total 7.
	    List<PurchaseNotice> noticeList = purchaseNoticeMapper.getHomePageNoticeList(TenantContext.getTenant(), page, queryWrapper,keyWord);
        page.setRecords(noticeList);
        page.setSize(noticeList.size());
        page.setTotal(noticeList.size());
        return page;
	}

    @Override
    public List<String> getPurchaseNoticeIdList(String headId) {
        // The mapper result is returned unchanged.
        List<String> strings = purchaseNoticeMapper.selectByHeadId(headId);
        return strings;
    }

    @Override
    public IPage<PurchaseNotice> selectPageList(Page<PurchaseNotice> page, QueryWrapper<PurchaseNotice> queryWrapper) {
        // A non-blank tenant adds an els_account equality on top of the caller's conditions; a
        // blank tenant adds none, but the tenant is still passed to the mapper.
        if (!StrUtil.isBlank(TenantContext.getTenant())) {
            queryWrapper.lambda().eq(BaseEntity::getElsAccount,TenantContext.getTenant());
        }
        return baseMapper.selectPageList(TenantContext.getTenant(),page,queryWrapper);
    }
}
