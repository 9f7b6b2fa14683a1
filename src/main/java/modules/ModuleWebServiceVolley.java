/*
 * Builds one POST request per read call from chained settings and hands it to a Volley queue
 * shared by every instance and created on first use from G.context. The input map is sent as form
 * fields through getParams, a success goes to the given listener and a failure is only logged
 * under G.LOG_TAG. Timeouts start from G's API defaults and can be changed before read.
 */
package modules;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralerix.engdic.G;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the input arguments, form-encoded, to the url through Volley. Replies come on the main
 * thread.
 */
public class ModuleWebServiceVolley
{
    /**
     * Static, so that all requests share one queue and its dispatcher threads instead of starting
     * a new queue per call.
     */
    private static RequestQueue queue;
    private String url;
    /**
     * Starts empty, so a read with no arguments posts an empty form; inputArguments replaces the
     * whole map rather than merging into it.
     */
    private HashMap<String, String> inputArguments = new HashMap<>();
    private int connectionTimeout = G.API_ConnectionTimeout;
    private int socketTimeout = G.API_SocketTimeout;
    private Response.Listener<String> listener;

    public ModuleWebServiceVolley url(String url)
    {
        this.url = url;
        return this;
    }

    public ModuleWebServiceVolley inputArguments(HashMap<String, String> inputArguments)
    {
        this.inputArguments = inputArguments;
        return this;
    }

    public ModuleWebServiceVolley connectionTimeout(int connectionTimeout)
    {
        this.connectionTimeout = connectionTimeout;
        return this;
    }

    public ModuleWebServiceVolley socketTimeout(int socketTimeout)
    {
        this.socketTimeout = socketTimeout;
        return this;
    }

    /**
     * Told the reply; with none, the reply is dropped.
     */
    public ModuleWebServiceVolley listener(Response.Listener<String> listener)
    {
        this.listener = listener;
        return this;
    }

    public void read()
    {
        if (queue == null)
            queue = Volley.newRequestQueue(G.context);

        StringRequest request = new StringRequest(Request.Method.POST, url, listener, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.i(G.LOG_TAG, "Web service failed: " + url + " " + error);
            }
        })
        {
            @Override
            protected Map<String, String> getParams()
            {
                return inputArguments;
            }
        };
        // Volley gives one timeout to both the connection and the read, so the larger one serves.
        request.setRetryPolicy(new DefaultRetryPolicy(Math.max(connectionTimeout, socketTimeout), 0, 1f));
        // With zero retries, a timeout ends the request after one try and reaches only the error
        // log.
        queue.add(request);
    }
}
