package unnamed;

/** Stand-in for Paging's PagingConfig: how many items a page holds. */
public class PagingConfig {
    public final int pageSize;

    public PagingConfig(int pageSize) {
        this.pageSize = pageSize;
    }
}
