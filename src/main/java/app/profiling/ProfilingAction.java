package app.profiling;

import android.content.Context;

import java.util.concurrent.Executor;

import app.calls.CallFactory;
import app.calls.ControllerFactory;
import app.cookies.CookieStorage;
import app.dispatch.TaskDispatcher;
import app.files.FileProcessorFactory;
import app.protocol.Protocol;
import app.strategy.CookieApplicabilityStrategy;

/** What one profiling upload works with: where it runs, how it talks, how it keeps cookies and files. */
public class ProfilingAction {
    public Context context;
    public Protocol protocol;
    public ControllerFactory controllerFactory;
    public TaskDispatcher taskDispatcher;
    public Executor executor;
    public CookieStorage cookieStorage;
    public CookieApplicabilityStrategy applicabilityStrategy;
    public FileProcessorFactory fileProcessorFactory;
    public CallFactory callFactory;
}
