/*
 * Manages the purchase invoice rows of a reconciliation. Plain create, update and delete calls go
 * to the inherited baseMapper, and lookups by id return a dictionary-translated JSON view of an
 * invoice with its hook information rows. When a reconciliation is saved, blank invoice numbers
 * and missing amounts are filled in and the purchase invoices are inserted. Each one is then
 * copied as a sale invoice under the sale reconciliation, and each purchase invoice gets its
 * copy's id as relationId. The amount totals are set on both headers. The purchase rows must be
 * inserted before the copies are built, because each copy records the purchase invoice id.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoiceHookInformation;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.entity.SalePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.enumerate.InvoiceStatusEnum;
import com.selbelor.modules.reconciliation.mapper.PurchaseInvoiceHookInformationMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseInvoiceMapper;
import com.selbelor.modules.reconciliation.mapper.SaleInvoiceMapper;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.vo.PurchaseInvoiceVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 发票明细表
 */
@Service
public class PurchaseInvoiceServiceImpl extends ServiceImpl<PurchaseInvoiceMapper, PurchaseInvoice> implements PurchaseInvoiceService {


	/**
	 * Serves the head-id lookup and the per-row relationId updates after the sale copies are
	 * saved.
	 */
	@Autowired
    private PurchaseInvoiceMapper purchaseInvoiceMapper;
	@Autowired
    private PurchaseInvoiceHookInformationMapper purchaseInvoiceHookInformationMapper;
    @Autowired
    private SaleInvoiceMapper saleInvoiceMapper;
    /**
     * Inserts the sale invoice copies built by saveSaleInvoice in one batch.
     */
    @Autowired
    private SaleInvoiceService saleInvoiceService;

	@Override
	public void savePurchaseInvoice(PurchaseInvoice purchaseInvoice) {
		baseMapper.insert(purchaseInvoice);
	}

	@Override
	public void updatePurchaseInvoice(PurchaseInvoice purchaseInvoice) {
		baseMapper.updateById(purchaseInvoice);
	}

	@Override
	public void delPurchaseInvoice (String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchaseInvoice(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
	
	@Override
    public List<PurchaseInvoice> selectByMainId(String mainId) {
        return purchaseInvoiceMapper.selectByMainId(mainId);
    }

	@Override
	public JSONObject getRequestDataById(String id) {
		PurchaseInvoiceVO purchaseInvoiceVO = getMessageById(id);

		// Loads the invoice with its hook information and passes it to the DictTranslateService
		// bean, which is fetched from the Spring context on each call and turns it into a
		// translated JSON object.
		return SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseInvoiceVO, new DictTranslateAspectParam());
	}

	@Override
	public JSONArray getRequestDataById(List<String> ids) {
    	JSONArray array=new JSONArray();
		DictTranslateAspectParam param = new DictTranslateAspectParam();
		// One DictTranslateAspectParam is shared by all ids, and each id is loaded and translated
		// separately, so the array keeps the order of the input list.
		ids.forEach(id->{
			JSONObject obj = SpringContextUtils.getBean(DictTranslateService.class).parseJson(getMessageById(id), param);
			array.add(obj);
		});
		return array;
	}

	@Override
	public void savePerformanceReconcilationInvoice(List<PurchaseInvoice> purchaseInvoiceList,
													PurchasePerformanceReconciliation purchasePerformanceReconciliation, SalePerformanceReconciliation salePerformanceReconciliation) {
		// These running totals are set on both the purchase header and the sale header at the end,
		// so both sides show the same amounts.
		BigDecimal invoiceTotalAmount = BigDecimal.ZERO;
		BigDecimal notIncludeTaxAmount = BigDecimal.ZERO;
		BigDecimal taxAmount = BigDecimal.ZERO;
		for (PurchaseInvoice purchaseInvoice : purchaseInvoiceList) {
			// The id is cleared so the batch inserts new rows. The id present after the insert is
			// what later links each purchase invoice to its sale copy.
			purchaseInvoice.setId(null);
			// 如果发票编号为空，那么就生成一个
			if (StrUtil.isBlank(purchaseInvoice.getInvoiceNumber())) {
				// The number comes from the base RPC service's code generator under the
				// "invoiceNumber" rule, with the invoice passed along.
				String invoiceNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("invoiceNumber", purchaseInvoice);
				purchaseInvoice.setInvoiceNumber(invoiceNumber);
			}
			purchaseInvoice.setStatus(InvoiceStatusEnum.UNCONFIRMED.getValue());
			// 不含税金额为空，那么根据税率，及含税金额，获取不含税的金额
			if (purchaseInvoice.getNotIncludeTaxAmount() == null) {
				// When the net amount is missing, taxRate and includeTaxAmount must both be set.
				// Example: a rate of 13 gives the divisor 13/100+1 = 1.13, and 113 / 1.13 =
				// 100.000000 at scale 6 with HALF_DOWN rounding. The tax then becomes 113 - 100 =
				// 13.
				BigDecimal tax = purchaseInvoice.getTaxRate().divide(new BigDecimal(100)).add(BigDecimal.ONE);
				purchaseInvoice.setNotIncludeTaxAmount(purchaseInvoice.getIncludeTaxAmount().divide(tax, 6, RoundingMode.HALF_DOWN));
			}
			// 如果税额为空，那么根据含税金额-不含税金额，获取税额
			if (purchaseInvoice.getTaxAmount() == null) {
				// Deriving the tax as gross minus net keeps net plus tax equal to gross for
				// derived rows. Supplied values are kept as they are.
				purchaseInvoice.setTaxAmount(purchaseInvoice.getIncludeTaxAmount().subtract(purchaseInvoice.getNotIncludeTaxAmount()));
			}
			purchaseInvoice.setReconciliationNumber(purchasePerformanceReconciliation.getReconciliationNumber());
			purchaseInvoice.setToElsAccount(purchasePerformanceReconciliation.getToElsAccount());
			purchaseInvoice.setHeadId(purchasePerformanceReconciliation.getId());
			SysUtil.setSysParam(purchaseInvoice, purchasePerformanceReconciliation);
			// includeTaxAmount must be non-null on every invoice, because it is added to the total
			// even when the other amounts were supplied.
			invoiceTotalAmount = invoiceTotalAmount.add(purchaseInvoice.getIncludeTaxAmount());
			notIncludeTaxAmount = notIncludeTaxAmount.add(purchaseInvoice.getNotIncludeTaxAmount());
			taxAmount = taxAmount.add(purchaseInvoice.getTaxAmount());
		}
		// An empty list skips the insert. The copy and relation steps then do nothing, and both
		// headers get zero totals.
		if (!purchaseInvoiceList.isEmpty()) {
			saveBatch(purchaseInvoiceList);
		}
		// 保存一份出方账号的销售发票
        List<SaleInvoice> saleInvoiceList = saveSaleInvoice(purchaseInvoiceList, salePerformanceReconciliation.getElsAccount(), salePerformanceReconciliation.getToElsAccount(), salePerformanceReconciliation.getId());
        // 更新原始的采购发票信息
        updatePurchaseInvoice(purchaseInvoiceList, saleInvoiceList);
		// Only the header objects in memory change here; this method writes neither header to the
		// database.
		purchasePerformanceReconciliation.setTotalInvoiceAmount(invoiceTotalAmount);
		purchasePerformanceReconciliation.setNotIncludeTaxAmount(notIncludeTaxAmount);
		purchasePerformanceReconciliation.setTaxAmount(taxAmount);

        salePerformanceReconciliation.setTotalInvoiceAmount(invoiceTotalAmount);
        salePerformanceReconciliation.setNotIncludeTaxAmount(notIncludeTaxAmount);
        salePerformanceReconciliation.setTaxAmount(taxAmount);
	}

    /**
     * Builds one SaleInvoice per purchase invoice by copying its properties. It sets relationId to
     * the purchase invoice id, takes both accounts from the sale header (busAccount also gets the
     * counterpart account) and sets headId to the sale reconciliation id. The copied id is nulled
     * so the batch inserts new rows. A null or empty input returns an empty list without a
     * database call.
     */
    private List<SaleInvoice> saveSaleInvoice(List<PurchaseInvoice> purchaseInvoiceList, String elsAccount, String toElsAccount, String id) {
        List<SaleInvoice> saleInvoiceList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(purchaseInvoiceList)) {
            for (PurchaseInvoice purchaseInvoice : purchaseInvoiceList) {
                SaleInvoice saleInvoice = new SaleInvoice();
                BeanUtils.copyProperties(purchaseInvoice, saleInvoice);
                saleInvoice.setRelationId(purchaseInvoice.getId());
                saleInvoice.setElsAccount(elsAccount);
                saleInvoice.setToElsAccount(toElsAccount);
                saleInvoice.setBusAccount(toElsAccount);
                saleInvoice.setHeadId(id);
                saleInvoice.setId(null);
                saleInvoiceList.add(saleInvoice);
            }
            saleInvoiceService.saveBatch(saleInvoiceList);
        }
        return saleInvoiceList;
    }

    /**
     * Runs the same steps as savePerformanceReconcilationInvoice, but for an ordinary
     * reconciliation and its sale counterpart. A change to the amount rules or the linking order
     * usually belongs in both methods.
     */
    @Override
	public void saveReconcilationInvoice(List<PurchaseInvoice> purchaseInvoiceList,
										 PurchaseReconciliation purchaseReconciliation, SaleReconciliation saleReconciliation) {
		BigDecimal invoiceTotalAmount = BigDecimal.ZERO;
		BigDecimal notIncludeTaxAmount = BigDecimal.ZERO;
		BigDecimal taxAmount = BigDecimal.ZERO;
		for (PurchaseInvoice purchaseInvoice : purchaseInvoiceList) {
			purchaseInvoice.setId(null);
			// 如果发票编号为空，那么就生成一个
			if (StrUtil.isBlank(purchaseInvoice.getInvoiceNumber())) {
				purchaseInvoice.setInvoiceNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("invoiceNumber", purchaseInvoice));
			}
			purchaseInvoice.setStatus(InvoiceStatusEnum.UNCONFIRMED.getValue());
			// 不含税金额为空，那么根据税率，及含税金额，获取不含税的金额
			if (purchaseInvoice.getNotIncludeTaxAmount() == null) {
				BigDecimal tax = purchaseInvoice.getTaxRate().divide(new BigDecimal(100)).add(BigDecimal.ONE);
				purchaseInvoice.setNotIncludeTaxAmount(purchaseInvoice.getIncludeTaxAmount().divide(tax, 6, RoundingMode.HALF_DOWN));
			}
			// 如果税额为空，那么根据含税金额-不含税金额，获取税额
			if (purchaseInvoice.getTaxAmount() == null) {
				purchaseInvoice.setTaxAmount(purchaseInvoice.getIncludeTaxAmount().subtract(purchaseInvoice.getNotIncludeTaxAmount()));
			}
			purchaseInvoice.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
			purchaseInvoice.setToElsAccount(purchaseReconciliation.getToElsAccount());
			purchaseInvoice.setHeadId(purchaseReconciliation.getId());
			SysUtil.setSysParam(purchaseInvoice, purchaseReconciliation);
			invoiceTotalAmount = invoiceTotalAmount.add(purchaseInvoice.getIncludeTaxAmount());
			notIncludeTaxAmount = notIncludeTaxAmount.add(purchaseInvoice.getNotIncludeTaxAmount());
			taxAmount = taxAmount.add(purchaseInvoice.getTaxAmount());
		}
		if (!purchaseInvoiceList.isEmpty()) {
			saveBatch(purchaseInvoiceList);
		}

        // 保存一份出方账号的销售发票
        List<SaleInvoice> saleInvoiceList = saveSaleInvoice(purchaseInvoiceList, saleReconciliation.getElsAccount(), saleReconciliation.getToElsAccount(), saleReconciliation.getId());
        // 更新原始的采购发票信息
        updatePurchaseInvoice(purchaseInvoiceList, saleInvoiceList);
		purchaseReconciliation.setTotalInvoiceAmount(invoiceTotalAmount);
		purchaseReconciliation.setNotIncludeTaxAmount(notIncludeTaxAmount);
		purchaseReconciliation.setTaxAmount(taxAmount);

        saleReconciliation.setTotalInvoiceAmount(invoiceTotalAmount);
        saleReconciliation.setNotIncludeTaxAmount(notIncludeTaxAmount);
        saleReconciliation.setTaxAmount(taxAmount);
	}

	@Override
	public void pushInvoiceData(String ids) {
		// Ids arrive comma-separated, so "a,b" becomes ["a","b"]. Invoices whose returnState is
		// "1" are skipped, and each remaining one is pushed separately.
		List<String> idList = Arrays.asList(ids.split(","));
		List<PurchaseInvoice> orderHeadList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
		for (PurchaseInvoice head : orderHeadList) {
			pushDataToErp(head);
		}
	}

	private void pushDataToErp(PurchaseInvoice head) {
		// The tenant is read from TenantContext at call time, so the push goes out under the
		// current request's account.
		String elsAccount = TenantContext.getTenant();
		InterfaceUtil.callInterface(elsAccount, "pushInvoiceData", head);
	}

    /**
     * Completes the two-way link. Each sale copy's relationId holds a purchase invoice id, so the
     * map turns a purchase id into a sale id. Each purchase invoice with a match stores that sale
     * id as its relationId and is updated. Purchase invoices without a copy are left untouched,
     * and if two copies share a relationId the later one wins.
     */
    private void updatePurchaseInvoice(List<PurchaseInvoice> purchaseInvoiceList, List<SaleInvoice> saleInvoiceList) {
        Map<String, String> relationMap = new HashMap<>();
        for (SaleInvoice saleInvoice : saleInvoiceList) {
            relationMap.put(saleInvoice.getRelationId(), saleInvoice.getId());
        }
        for (PurchaseInvoice purchaseInvoice : purchaseInvoiceList) {
            String relationId = relationMap.get(purchaseInvoice.getId());
            if (!StrUtil.isBlank(relationId)) {
                purchaseInvoice.setRelationId(relationId);
                purchaseInvoiceMapper.updateById(purchaseInvoice);
            }
        }
    }

	/**
	 * Copies the invoice into the VO and attaches the hook information rows selected by the
	 * invoice id. An unknown id gives a null source, which Spring's BeanUtils.copyProperties
	 * rejects with an exception.
	 */
	private PurchaseInvoiceVO getMessageById(String id){
		PurchaseInvoice purchaseInvoice = this.getById(id);
		PurchaseInvoiceVO purchaseInvoiceVO = new PurchaseInvoiceVO();
		BeanUtils.copyProperties(purchaseInvoice, purchaseInvoiceVO);

		List<PurchaseInvoiceHookInformation> purchaseInvoiceList =  purchaseInvoiceHookInformationMapper.selectByMainId(id);
		purchaseInvoiceVO.setInvoiceHookInformationList(purchaseInvoiceList);
		return purchaseInvoiceVO;
	}

 }
