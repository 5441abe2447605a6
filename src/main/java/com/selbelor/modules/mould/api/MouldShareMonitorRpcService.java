/*
 * Declares remote operations on mould share monitor records. These cover batch query, save, update
 * and delete by DTO lists, lookups by mould number or settlement number, write-off and invoice
 * quantity updates, binding cancellation, post-audit handling and templated message sending. The
 * interface fixes only the signatures. How list-based queries match their DTO arguments is left to
 * the implementation.
 */
package com.selbelor.modules.mould.api;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.mould.dto.MouldShareMonitorDTO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface MouldShareMonitorRpcService {

   /**
    * The argument is a list of mould numbers, despite the parameter name toList; the matching
    * monitor DTOs come back as a list.
    */
   List<MouldShareMonitorDTO> queryMouldShareByMouldNumber(List<String> toList);

   void updateMouldShareMonitor(List<MouldShareMonitorDTO> mouldShareMonitorDTOList);

   void saveMouldShareMonitor(List<MouldShareMonitorDTO> mouldShareMonitorDTOList);

   List<MouldShareMonitorDTO> queryMouldShareMonitorList(List<MouldShareMonitorDTO> mouldShareMonitorDTOList);

   /**
    * Narrows the lookup to one settlement number and the given mould numbers, and returns results
    * in a map with string keys.
    */
   Map<String, MouldShareMonitorDTO> queryMouldShareMonitorMap(String settleNumber, List<String> mouldNumberList);


   /**
    * 核销（订单/结算单）后更新当前模具监控上的核销数量、异常状态；
    * 如果全部核销，需将当前模具监控单据相关的所有模具监控明细的核销数量分摊为0；
    * @return
    */
   String updateMouldShareMonitorByParams(String orderNumber,String materialNumber, String settleNumber, BigDecimal shareQuantity);

   /**
    * Applies an invoiced quantity to the monitor identified by mould number, supplier code and
    * order number; chainId is passed along with them.
    */
   void updateMouldShareMonitorInvoice(String mouldNumber,String supplierCode,String orderNumber,BigDecimal invoiceQuantity,String chainId);

   void deleteMouldShareMonitor(List<MouldShareMonitorDTO> mouldShareMonitorDTOList);

   List<MouldShareMonitorDTO> queryMouldShareMonitorListByParamList(List<MouldShareMonitorDTO> mouldShareMonitorDTOList);


   /**
    * 使用模板发送信息提醒
    * @param mouldShareMonitorDTO
    * @param subAccountList 子账户集合
    * @param templateCode
    * @param object
    */
   void sendMsg(MouldShareMonitorDTO mouldShareMonitorDTO,List<ElsSubAccountDTO> subAccountList, String templateCode, String object);

   /**
    * 模具编码和供应商编码
    * 查询模具监控表，是否存在相同的模具监控单据
    * @param mouldNumber
    * @param supplierCode
    * @return
    */
   Integer queryMouldShareMonitorCount(String mouldNumber, String supplierCode);

   void cancelBindMould(MouldShareMonitorDTO mouldShareMonitorDTO);

   void  auditAfterHandle(List<MouldShareMonitorDTO> mouldShareMonitorDTOList);


   /**
    * 根据监控id删除监控信息
    * @param settleNumber
    */
   void delMouldShareMonitorInfo(String settleNumber);

   /**
    * 模具编码集合
    * 查询模具监控中相同模具的条数
    * @param mouldNumberList
    * @return
    */
   Map<String,Integer> queryMouldNumMapMapByMouldNumber(List<String> mouldNumberList);

    /**
     * Returns monitors grouped into lists under string keys, whereas
     * queryMouldShareMonitorListByParamList returns a single flat list for similar input.
     */
    Map<String, List<MouldShareMonitorDTO>> queryMouldShareMonitorListMap(List<MouldShareMonitorDTO> mouldShareMonitorDTOList);
}
