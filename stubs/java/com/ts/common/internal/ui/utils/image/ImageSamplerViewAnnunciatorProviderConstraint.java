// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.ui.utils.image;

import java.util.List;

public interface ImageSamplerViewAnnunciatorProviderConstraint {

    List<ImageSamplerViewAnnunciator> getAnnunciators();
}
