package report;

/** One event report of the one-tap login SDK (a stage, its timing and its outcome). */
public class ReportParams implements Cloneable {
    private String phase;
    private String step;
    private long startTime;
    private long endTime;
    private long duration;
    private long costTime;
    private long reportTime;
    private boolean failed;
    private boolean cached;
    private boolean finished;
    private int gatewayCode;
    private String gatewayMessage;
    private int operatorCode;
    private String operatorMessage;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getPhase() { return phase; }
    public void setPhase(String phase) { this.phase = phase; }
    public String getStep() { return step; }
    public void setStep(String step) { this.step = step; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getCostTime() { return costTime; }
    public void setCostTime(long costTime) { this.costTime = costTime; }
    public long getReportTime() { return reportTime; }
    public void setReportTime(long reportTime) { this.reportTime = reportTime; }
    public boolean isFailed() { return failed; }
    public void setFailed(boolean failed) { this.failed = failed; }
    public boolean isCached() { return cached; }
    public void setCached(boolean cached) { this.cached = cached; }
    public boolean isFinished() { return finished; }
    public void setFinished(boolean finished) { this.finished = finished; }
    public int getGatewayCode() { return gatewayCode; }
    public void setGatewayCode(int gatewayCode) { this.gatewayCode = gatewayCode; }
    public String getGatewayMessage() { return gatewayMessage; }
    public void setGatewayMessage(String gatewayMessage) { this.gatewayMessage = gatewayMessage; }
    public int getOperatorCode() { return operatorCode; }
    public void setOperatorCode(int operatorCode) { this.operatorCode = operatorCode; }
    public String getOperatorMessage() { return operatorMessage; }
    public void setOperatorMessage(String operatorMessage) { this.operatorMessage = operatorMessage; }

    /** The names the log upload (ParamBuilder.buildLogParams) reads them under. */
    public String getType() { return phase; }
    public String getMethod() { return step; }
    public long getTime() { return reportTime; }
    public long getStepTime() { return duration; }
    public boolean isCache() { return cached; }
    public boolean isError() { return failed; }
    public int getResCode() { return gatewayCode; }
    public String getResDesc() { return gatewayMessage; }
    public int getInnerCode() { return operatorCode; }
    public String getInnerDesc() { return operatorMessage; }

    /** China Telecom closed by the server config (clientConfig.ctccClose, kept as SdkConfig's cacheTtl). */
    public int getRemoveTelcom() { return app.core.SdkConfig.getInstance().getCacheTtl(); }

    /** Fallbacks when a failure carries no code of its own: the generic SDK failure. */
    public int getDefaultOperatorCode() { return 6119101; }
    public int getDefaultGatewayCode() { return 6119101; }
    public String getDefaultGatewayMessage() { return "unknown error"; }
}
