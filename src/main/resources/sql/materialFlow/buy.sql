SELECT ods_sap_prd_ekbe.budat AS BUDAT, ods_sap_prd_ekko.lifnr AS LIFNR, ods_sap_prd_lfa1.name1 AS NAME1,
       ods_sap_prd_ekbe.matnr AS MATNR, ods_sap_prd_ekpo.txz01 AS TXZ01, ods_sap_prd_mara.zzgg AS ZZGG,
       ods_sap_prd_ekpo.meins AS MEINS, ods_sap_prd_mara.zzlifnr_des AS ZZLIFNR_DES, ods_sap_prd_mch1.licha AS LICHA,
       ods_sap_prd_mch1.hsdat AS HSDAT, ods_sap_prd_mch1.vfdat AS VFDAT, ods_sap_prd_ekbe.charg AS CHARG,
       ods_sap_prd_ekbe.menge AS MENGE, ods_sap_prd_ekbe.dmbtr AS DMBTR, ods_sap_prd_ekpo.brtwr AS BRTWR,
       ods_sap_prd_ekko.bukrs AS BUKRS, ods_sap_prd_t001.butxt AS BUTXT, ods_sap_prd_ekbe.bwart AS BWART,
       ods_sap_prd_t006a.mseh6 AS MSEH6, ods_sap_prd_ekpo.netpr AS DJ, ods_sap_prd_ekbe.dmbtr AS ZJ,
       ods_sap_prd_mara.zzpzwh AS ZZPZWH
FROM ods_sap_prd_ekbe
INNER JOIN ods_sap_prd_ekko ON ods_sap_prd_ekko.ebeln = ods_sap_prd_ekbe.ebeln
INNER JOIN ods_sap_prd_ekpo ON ods_sap_prd_ekpo.ebeln = ods_sap_prd_ekbe.ebeln AND ods_sap_prd_ekpo.ebelp = ods_sap_prd_ekbe.ebelp
LEFT JOIN ods_sap_prd_lfa1 ON ods_sap_prd_lfa1.lifnr = ods_sap_prd_ekko.lifnr
LEFT JOIN ods_sap_prd_mara ON ods_sap_prd_mara.matnr = ods_sap_prd_ekbe.matnr
LEFT JOIN ods_sap_prd_mch1 ON ods_sap_prd_mch1.matnr = ods_sap_prd_ekbe.matnr AND ods_sap_prd_mch1.charg = ods_sap_prd_ekbe.charg
LEFT JOIN ods_sap_prd_t001 ON ods_sap_prd_t001.bukrs = ods_sap_prd_ekko.bukrs
LEFT JOIN ods_sap_prd_t006a ON ods_sap_prd_t006a.msehi = ods_sap_prd_ekpo.meins
WHERE ods_sap_prd_ekbe.vgabe = '1'
${SQL_TIME}
${SQL_COMPANY}
${SQL_MATNR}
${SQL_LIFNR}
ORDER BY ods_sap_prd_ekbe.budat DESC, ods_sap_prd_ekbe.matnr
${SQL_PAGE}
