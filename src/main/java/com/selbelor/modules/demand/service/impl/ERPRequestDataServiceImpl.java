/*
 * Reads audited ERP demand records with plain SQL through JdbcTemplate, on the data source that
 * @DS names t100. Head rows come from PMDA_T, filtered to PMDASTUS 'Y' and the given ENT,
 * optionally limited to a PMDAMODDT window. Each count method shares its page method's filter, so
 * the count tells how many pages exist. Item rows for one document come from PMDB_T with lookup
 * columns joined in.
 */
package com.selbelor.modules.demand.service.impl;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.selbelor.modules.demand.service.ERPRequestDataService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * @Description: ERP需求数据读取
 */
@Service
@DS("t100")
public class ERPRequestDataServiceImpl implements ERPRequestDataService {
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public Long countAuditedHead(Integer ENT) {
        String sql = " SELECT COUNT(PMDADOCNO) FROM DSDATA.PMDA_T WHERE PMDASTUS = 'Y' AND PMDAENT = ? ";
        // COUNT always yields one row, so queryForObject returns 0 rather than failing when
        // nothing matches; rows with a null PMDADOCNO are not counted.
        return jdbcTemplate.queryForObject(sql, new Object[] { ENT }, Long.class);
    }

    @Override
    public List<Map<String, Object>> selectAuditedHeadPage(Integer ENT, int pageNo, int pageSize) {
        // ROWNUM is taken in the inner query and filtered outside it, because in Oracle a direct
        // ROWNUM condition with a lower bound above 1 matches no rows.
        String sql = " SELECT * FROM ( SELECT ROWNUM RN, PMDADOCNO, PMDASTUS, PMDAUD001, PMDASITE, PMDADOCDT, PMDA003, PMDA002, PMDA022 FROM DSDATA.PMDA_T WHERE PMDASTUS = 'Y' AND PMDAENT = ?) " +
                "WHERE RN BETWEEN ? AND ? ";

        // Pages are 1-based: pageNo 3 with pageSize 20 asks for rows 41 to 60, while pageNo 0
        // gives -19 to 0 and returns nothing.
        return jdbcTemplate.queryForList(sql, new Object[] { ENT, (pageNo - 1) * pageSize + 1, pageNo * pageSize });
    }

    @Override
    public List<Map<String, Object>> selectItemByPMDADOCNO(Integer ENT, String PMDADOCNO) {
        // The left joins keep every item row. If no IMAF_T row matches, the IMAAL_T and IMAA_T
        // columns are null too, since those joins match on IMAF_T columns.
        String sql = " SELECT a.PMDBDOCNO, "
                + " a.PMDBSEQ, "
                + " a.PMDB032, "
                + " a.PMDB004, "
                + " a.PMDB007, "
                + " a.PMDB006, "
                + " a.PMDB030, "
                + " a.PMDB049, "
                + " a.PMDB038, "
                + " a.PMDB001, "
                + " a.PMDB002, "
                + " a.PMDB034, "
                + " a.PMDB046, "
                + " a.PMDB050, "
                + " a.PMDB010, "
                + " a.PMDB011, "
                + " a.PMDB039, "
                + " a.PMDB051, "
                + " a.PMDB054, "
                + " a.PMDB055, "
                + " a.PMDB033, "
                + " b.PJABL003, "
                + " c.INAB003, "
                + " d.IMAF172, "
                + " d.IMAF146, "
                + " f.IMAAUD001, "
                + " e.IMAAL004, "
                + " e.IMAAL003,  "
                + " a.PMDBSITE "
                + " FROM DSDATA.PMDB_T a "
                + " LEFT JOIN DSDATA.PJABL_T b ON b.PJABLENT = a.PMDBENT  "
                + " AND b.PJABL001 = a.PMDB034  "
                + " AND b.PJABL002 = 'zh_CN' "
                + " LEFT JOIN DSDATA.INAB_T c ON c.INABENT = a.PMDBENT  "
                + " AND c.INABSITE = a.PMDBSITE  "
                + " AND c.INAB001 = a.PMDB039 "
                + " LEFT JOIN DSDATA.IMAF_T d ON d.IMAFENT = a.PMDBENT  "
                + " AND d.IMAFSITE = a.PMDBSITE  "
                + " AND d.IMAF001 = a.PMDB004 "
                + " LEFT JOIN DSDATA.IMAAL_T e ON d.IMAFENT = e.IMAALENT  "
                + " AND d.IMAF001 = e.IMAAL001  "
                + " AND e.IMAAL002 = 'zh_CN' "
                + " LEFT JOIN DSDATA.IMAA_T f ON d.IMAFENT = f.IMAAENT  "
                + " AND d.IMAF001 = f.IMAA001 "
                + " WHERE a.PMDBENT = ? "
                + " AND a.PMDBDOCNO = ? ";

        // Each map holds one row keyed by column label; a document with no items yields an empty
        // list.
        return jdbcTemplate.queryForList(sql, new Object[] { ENT, PMDADOCNO });
    }

    @Override
    public Long countUpdateAuditedHeadBetween(Integer ENT, String startTime, String endTime) {
        // Both bounds must be text in YYYY-MM-DD HH24:MI:SS form. BETWEEN includes both ends, and
        // a malformed string makes the database raise an error.
        String sql = "SELECT COUNT(PMDADOCNO) FROM DSDATA.PMDA_T WHERE PMDASTUS = 'Y' AND PMDAENT = ? "
                    + "AND PMDAMODDT BETWEEN TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS') AND TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS')";
        return jdbcTemplate.queryForObject(sql, new Object[] { ENT, startTime, endTime }, Long.class);
    }

    @Override
    public List<Map<String, Object>> selectUpdateAuditedHeadPageBetween(Integer ENT, int pageNo, int pageSize, String startTime, String endTime) {
        String sql = " SELECT * FROM ( SELECT ROWNUM RN, PMDADOCNO, PMDASTUS, PMDAUD001, PMDASITE, PMDADOCDT, PMDA003, PMDA002, PMDA022 FROM DSDATA.PMDA_T WHERE PMDASTUS = 'Y' AND PMDAENT = ? "
                    + "AND PMDAMODDT BETWEEN TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS') AND TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS')) WHERE RN BETWEEN ? AND ? ";

        // Arguments follow placeholder order: ENT, the two times, then the row bounds, computed as
        // in the unfiltered page query.
        return jdbcTemplate.queryForList(sql, new Object[] { ENT, startTime, endTime, (pageNo - 1) * pageSize + 1, pageNo * pageSize });
    }
}
