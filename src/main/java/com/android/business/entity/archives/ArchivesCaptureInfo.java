package com.android.business.entity.archives;

/**
 * A capture record of a case library (CaseLibDetail.caseLibRecords).
 */
public class ArchivesCaptureInfo {
}
