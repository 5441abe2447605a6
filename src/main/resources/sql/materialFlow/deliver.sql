WITH ${SQL_COMPANY} ${SQL_MATNR} mm AS (
    SELECT ods_sap_prd_mch1.matnr, ods_sap_prd_mch1.charg, ods_sap_prd_mch1.licha, ods_sap_prd_mch1.hsdat,
           ods_sap_prd_mch1.vfdat, ods_sap_prd_mch1.lifnr, ods_sap_prd_mch1.bukrs, ods_sap_prd_lfa1.name1 AS lname1
    FROM ods_sap_prd_mch1
    INNER JOIN bukrs_list bl ON ods_sap_prd_mch1.bukrs = bl.bukrs
    LEFT JOIN ods_sap_prd_lfa1 ON ods_sap_prd_lfa1.lifnr = ods_sap_prd_mch1.lifnr
)
SELECT * FROM (
SELECT t001.zzdqt AS ZZDQT, s611.wempf AS WEMPF, t001w.name1 AS TWNAME1, makt.maktx AS MAKTX, s611.werks AS WERKS,
       s611.pl AS PL, s611.menge AS MENGE, s611.sptag AS SPTAG, mara.zzgg AS ZZGG, mara.meins AS MEINS, t001.zzpqt AS ZZPQT,
       mm.licha AS LICHA, kna1.name1 AS TNAME1, mm.lname1 AS LNAME1, mm.bukrs AS BUKRS, mm.hsdat AS HSDAT,
       t001.butxt AS BUTXT, s611.dmbtr AS DMBTR, mm.vfdat AS VFDAT, mm.lifnr AS LIFNR, mara.zzlifnr_des AS ZZLIFNR_DES,
       s611.matnr AS MATNR, s611.menge AS FLOW_QUANTITY, t006a.mseh6 AS MSEH6, mara.zzpzwh AS ZZPZWH
FROM ods_sap_prd_s611 s611
${SQL_MATNR_WITH_JOIN}
INNER JOIN mm ON mm.matnr = s611.matnr AND mm.charg = s611.charg
LEFT JOIN ods_sap_prd_t001 t001 ON t001.bukrs = mm.bukrs
LEFT JOIN ods_sap_prd_t001w t001w ON t001w.werks = s611.werks
LEFT JOIN ods_sap_prd_makt makt ON makt.matnr = s611.matnr
LEFT JOIN ods_sap_prd_mara mara ON mara.matnr = s611.matnr
LEFT JOIN ods_sap_prd_kna1 kna1 ON kna1.kunnr = s611.wempf
LEFT JOIN ods_sap_prd_t006a t006a ON t006a.msehi = mara.meins
WHERE 1 = 1
${SQL_TIME}
${SQL_LIFNR}
${SQL_SPECIAL_LOGIC_OUTER}
${SQL_RULE_D}
UNION ALL
SELECT ZZDQT, WEMPF, TWNAME1, MAKTX, WERKS, '' AS PL, MENGE, SPTAG, ZZGG, MEINS, ZZPQT, LICHA, TNAME1, LNAME1,
       BUKRS, HSDAT, BUTXT, DMBTR, VFDAT, LIFNR, ZZLIFNR_DES, MATNR, FLOW_QUANTITY, '' AS MSEH6, '' AS ZZPZWH
FROM rule_of_deliver
WHERE OPT_TYPE = 'I' AND ELS_ACCOUNT = ${PARAM_ELS_ACCOUNT}
AND SPTAG BETWEEN ${PARAM_TIME_START} AND ${PARAM_TIME_END}
${SQL_RULE_MATNR}
) TEMP_DELIVER
ORDER BY SPTAG DESC, MATNR
${SQL_PAGE}
