SELECT * FROM (
SELECT s930.MATNR AS MATNR, makt.maktx AS MAKTX, mch1.charg AS CHARG, knvv.zdqmc AS ZDQMC, s930.MENGE AS MENGE,
       s930.SPTAG AS SPTAG, mara.zzgg AS ZZGG, knvv.zzpqt AS ZZPQT, s930.MEINS AS MEINS, kna1.name1 AS TNAME1,
       s930.kunag AS KUNNR, t001.butxt AS BUTXT, s930.OFAME AS OFAME, knvv.zzdqt AS ZZDQT, mara.zzlifnr_des AS ZZLIFNR_DES,
       mch1.licha AS LICHA, t006a.mseh6 AS MSEH6, s930.UMKZWI2 AS UMKZWI2, s930.NETPR AS DJ, mara.zzpzwh AS ZZPZWH
FROM ods_sap_prd_s930 s930
LEFT JOIN ods_sap_prd_mch1 mch1 ON mch1.matnr = s930.MATNR AND mch1.charg = s930.CHARG
LEFT JOIN ods_sap_prd_makt makt ON makt.matnr = s930.MATNR
LEFT JOIN ods_sap_prd_mara mara ON mara.matnr = s930.MATNR
LEFT JOIN ods_sap_prd_kna1 kna1 ON kna1.kunnr = s930.kunag
LEFT JOIN ods_sap_prd_knvv knvv ON knvv.kunnr = s930.kunag AND knvv.vkorg = s930.VKORG
LEFT JOIN ods_sap_prd_t001 t001 ON t001.bukrs = s930.VKORG
LEFT JOIN ods_sap_prd_t006a t006a ON t006a.msehi = s930.MEINS
WHERE 1 = 1
${SQL_TIME}
${SQL_COMPANY}
${SQL_MATNR}
${SQL_LIFNR}
${SQL_RULE_D}
UNION ALL
SELECT MATNR, MAKTX, '' AS CHARG, '' AS ZDQMC, SALE_QUANTITY AS MENGE, SPTAG, ZZGG, ZZPQT, MEINS, TNAME1,
       KUNNR, BUTXT, OFAME, ZZDQT, ZZLIFNR_DES, LICHA, '' AS MSEH6, '' AS UMKZWI2, '' AS DJ, '' AS ZZPZWH
FROM rule_of_sale
WHERE OPT_TYPE = 'I' AND ELS_ACCOUNT = ${PARAM_ELS_ACCOUNT}
AND SPTAG BETWEEN ${PARAM_TIME_START} AND ${PARAM_TIME_END}
${SQL_RULE_MATNR}
${SQL_RULE_VKORG}
) TEMP_SALE
ORDER BY SPTAG DESC, MATNR
${SQL_PAGE}
