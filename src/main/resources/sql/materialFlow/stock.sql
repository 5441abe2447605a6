SELECT * FROM (
SELECT mmm.bukrs AS ZBUKRS_NAME, ods_sap_prd_mchb.charg AS CHARG, mmm.zzdqt AS ZZDQT, mmm.zzpq_name AS ZZPQ_NAME,
       ods_sap_prd_mchb.werks AS WERKS, ods_sap_prd_t001w.name1 AS WERKS_NAME, ods_sap_prd_mchb.MATNR AS MATNR,
       mmm.maktx AS MAKTX, mmm.zzgg AS ZZGG, mmm.meins AS MEINS, mmm.zzlifnr_des AS ZZLIFNR_DES, mmm.licha AS LICHA,
       mmm.hsdat AS HSDAT, mmm.vfdat AS VFDAT, ods_sap_prd_mchb.clabs AS CLABS, mmm.lifnr AS LIFNR, mmm.lname1 AS LNAME1,
       mmm.bukrs AS BUKRS, mmm.butxt AS BUKRS_NAME, mmm.mseh6 AS MSEH6, mmm.zzpzwh AS ZZPZWH
FROM ods_sap_prd_mchb
INNER JOIN (
    SELECT ods_sap_prd_mch1.matnr, ods_sap_prd_mch1.charg, ods_sap_prd_mch1.licha, ods_sap_prd_mch1.hsdat,
           ods_sap_prd_mch1.vfdat, ods_sap_prd_mch1.lifnr, ods_sap_prd_mch1.bukrs, ods_sap_prd_lfa1.name1 AS lname1,
           ods_sap_prd_t001.butxt, ods_sap_prd_makt.maktx, ods_sap_prd_mara.zzgg, ods_sap_prd_mara.meins,
           ods_sap_prd_mara.zzlifnr_des, ods_sap_prd_mara.zzpzwh, ods_sap_prd_t006a.mseh6,
           ods_sap_prd_t001.zzdqt, ods_sap_prd_t001.zzpq_name
    FROM ods_sap_prd_mch1
    LEFT JOIN ods_sap_prd_lfa1 ON ods_sap_prd_lfa1.lifnr = ods_sap_prd_mch1.lifnr
    LEFT JOIN ods_sap_prd_t001 ON ods_sap_prd_t001.bukrs = ods_sap_prd_mch1.bukrs
    LEFT JOIN ods_sap_prd_makt ON ods_sap_prd_makt.matnr = ods_sap_prd_mch1.matnr
    LEFT JOIN ods_sap_prd_mara ON ods_sap_prd_mara.matnr = ods_sap_prd_mch1.matnr
    LEFT JOIN ods_sap_prd_t006a ON ods_sap_prd_t006a.msehi = ods_sap_prd_mara.meins
    WHERE 1 = 1
    ${SQL_COMPANY}
    ${SQL_MATNR}
    ${SQL_LIFNR}
) mmm ON mmm.matnr = ods_sap_prd_mchb.MATNR AND mmm.charg = ods_sap_prd_mchb.charg
LEFT JOIN ods_sap_prd_t001w ON ods_sap_prd_t001w.werks = ods_sap_prd_mchb.werks
WHERE ods_sap_prd_mchb.clabs <> 0
${SQL_COMPANY_OUTER}
${SQL_MATNR_OUTER}
${SQL_LIFNR_OUTER}
${SQL_RULE_D}
UNION ALL
SELECT ZBUKRS_NAME, CHARG, ZZDQT, ZZPQ_NAME, WERKS, WERKS_NAME, MATNR, MAKTX, ZZGG, MEINS, ZZLIFNR_DES, LICHA,
       HSDAT, VFDAT, CLABS, LIFNR, LNAME1, BUKRS, BUKRS_NAME, '' AS MSEH6, '' AS ZZPZWH
FROM rule_of_stock
WHERE OPT_TYPE = 'I' AND ELS_ACCOUNT = ${PARAM_ELS_ACCOUNT}
${SQL_RULE_MATNR}
) TEMP_STOCK
ORDER BY MATNR, CHARG
${SQL_PAGE}
