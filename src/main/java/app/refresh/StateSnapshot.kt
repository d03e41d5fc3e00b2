package app.refresh

import app.render3.CmsRenderState

/** A CMS page's render state kept aside, handed back to the view model by RefreshListener. */
class StateSnapshot(val value: CmsRenderState)
