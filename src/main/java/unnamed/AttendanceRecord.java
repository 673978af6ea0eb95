/* One student of the roster, the chosen status and whether it was submitted. */
package unnamed;

public final class AttendanceRecord {
    public final int studentId;
    public final int classId;
    public final int sectionId;
    public final String studentName;
    public String status;
    public boolean submitted;

    public AttendanceRecord(int studentId, int classId, int sectionId, String studentName, String status) {
        this.studentId = studentId;
        this.classId = classId;
        this.sectionId = sectionId;
        this.studentName = studentName;
        this.status = status;
    }
}
