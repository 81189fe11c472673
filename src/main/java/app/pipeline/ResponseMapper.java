/*
 * Applies one of two mappings chosen by kind. Kind 0 goes through toBuilder on the plan and on its
 * app section, replaces only the execution data and rebuilds both. Any other kind requires source
 * to be a TLObject and the argument to be a Class.
 */
package app.pipeline;

import app.report.ApiRequest;
import app.report.AppSection;
import app.report.AppSectionBuilder;
import app.report.AppSectionImpl;
import app.report.ExceptionInfo;
import app.report.ExecutionData;
import app.report.ExitInfo;
import app.report.RequestPlan;
import app.report.RequestPlanBuilder;
import app.report.SignalInfo;
import app.text.TextConcat;

import java.util.List;
import java.util.function.Function;

import org.dorveno.backend.grpc.GrpcBackend;
import org.telegram.tgnet.TLObject;

/**
 * Behaviour depends on kind. Kind 0 rebuilds a RequestPlan around the selector request. Any other
 * kind passes source as a TLObject and selector as a Class to GrpcBackend.lookupCtorId.
 */
public final class ResponseMapper implements Function {
    public final int kind;
    public final Object source;

    public ResponseMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Delegates to the default, so chaining follows java.util.function.Function. Because raw types
     * are used, the composed functions are not type-checked at compile time.
     */
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object selector) {
        switch (kind) {
            case 0: {
                // Rebuilds the plan with the given request placed into its execution data.
                RequestPlan plan = (RequestPlan) source;
                ApiRequest request = (ApiRequest) selector;
                RequestPlanBuilder planBuilder = plan.toBuilder();
                AppSection appSection = plan.appSection;
                AppSectionBuilder appSectionBuilder = appSection.toBuilder();
                // The cast fails with ClassCastException for any AppSection that is not an
                // AppSectionImpl.
                ExecutionData execution = (ExecutionData) ((AppSectionImpl) appSection).execution;
                List entries = execution.entries;
                ExceptionInfo exception = execution.exception;
                ExitInfo exitInfo = execution.exitInfo;
                SignalInfo signal = execution.signal;
                List binaries = execution.binaries;
                // Only binaries is checked. A null list throws IllegalStateException naming it as
                // missing, before anything is rebuilt.
                if (binaries == null) {
                    StringBuilder missing = new StringBuilder();
                    if (binaries == null) {
                        missing.append(" binaries");
                    }
                    throw new IllegalStateException(TextConcat.concat("Missing required properties:", missing));
                }
                // Every other execution field is carried over unchanged; only the request, in the
                // fourth position, is replaced by the argument.
                appSectionBuilder.execution = new ExecutionData(entries, exception, exitInfo, request, signal, binaries);
                planBuilder.appSection = appSectionBuilder.build();
                return planBuilder.build();
            }
            // Both casts are unchecked, so a source or argument of another type throws
            // ClassCastException here.
            default: return GrpcBackend.lookupCtorId((TLObject) source, (Class) selector);
        }
    }

    /**
     * Delegates to the default, so the given function runs before this one.
     */
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
